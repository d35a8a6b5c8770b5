/*
 * Holds a named user library as an array of chord entries; add, remove and reorder each build a
 * new array rather than editing the old one in place.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import java.util.ArrayList;
import java.util.Arrays;

public class Library
{
	private int id;
	private String name;
	
	public Library(String name)
	{
		setName(name);
	}

	public Library()
	{
        this((String) null);
    }
	
	/**
	 * Starts empty, but setChords can store null, which add, getList and getMaxId handle.
	 */
	private LibraryChord[] chords = new LibraryChord[] {};
	
	private void replaceWith(ArrayList<LibraryChord> chords2)
	{
		chords = chords2.toArray(new LibraryChord[chords2.size()]);
	}

    public void add(LibraryChord chord)
	{
        LibraryChord[] result;
		if(chords == null)
		{
            result = new LibraryChord[] { chord };
		}
		else 
		{
            result = new LibraryChord[chords.length + 1];
            System.arraycopy(chords, 0, result, 0, chords.length);
		}
        // New ids are one past the largest: an empty library gives -1 + 1 = 0, and ids 0 and 3
        // give 4.
        chord.setId(getMaxId() + 1);
        result[result.length - 1] = chord;
        chords = result;
	}
	
	public LibraryChord[] getChords()
	{
		return chords;
	}
	
	public int getId()
	{
		return id;
	}
	
	public ArrayList<LibraryChord> getList()
	{
		// Returns a copy, so changes to the list don't reach the array until replaceWith.
		return chords == null ? new ArrayList<LibraryChord>() : new ArrayList<LibraryChord>(Arrays.asList(chords)); 
	} 
	
	public int getMaxId()
	{
		int id = -1;
		for(int i = 0; chords != null && i < chords.length; ++i)
			if(chords[i].getId() > id)
				id = chords[i].getId(); 
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void remove(LibraryChord chord)
	{
		ArrayList<LibraryChord> list = getList();
		list.remove(chord);
		replaceWith(list);
	}

    public void reorder(int start, int end) {
        ArrayList<LibraryChord> list = getList();
        // With [a, b, c], reorder(2, 0) removes c and inserts it at 0, giving [c, a, b].
        LibraryChord chord = list.get(start);
        list.remove(start);
        list.add(end, chord);
        replaceWith(list);
    }

    public void setChords(LibraryChord[] chords)
	{
		this.chords = chords;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
}
