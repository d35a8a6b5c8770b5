/*
 * Holds a named song as a timestamped, ordered array of tracks. Each change to the track list
 * copies the array into a fresh ArrayList, edits that list, and writes a new array back, so Items
 * is replaced rather than changed in place. Created and updated times are kept as epoch
 * milliseconds and handed out as new Date objects.
 */
package com.solnelin.pianocompanionengine.sequencer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class Song {

    private int id; //internal song id
    private String name;
    private long created;
    private long updated;
    public Track[] Items = new Track[0];

    public Song() {
    }

    public Song(String name) {
        // Both timestamps are set from one reading of the clock, so a new song starts with created
        // equal to updated.
        this.created = new Date().getTime();
        this.updated = created;
        this.name = name;
    }

    private void replaceWith(ArrayList<Track> tracks){
        this.Items = tracks.toArray(new Track[tracks.size()]);
    }

    public void add(Track track){
        ArrayList<Track> array = getList();
        array.add(track);
        replaceWith(array);
    }

    public void clear(){
        // The count is read before the loop because Items shrinks on every removal, and each pass
        // always removes index 0.
        int count = this.Items.length;
        for(int i = 0; i < count; i++)
            this.remove(0);
    }

    public Date getCreated() {
        return new Date(this.created);
    }

    public int getId() {
        return id;
    }

    public ArrayList<Track> getList(){
        return new ArrayList(Arrays.asList(this.Items));
    }

    public String getName() {
        return name;
    }

    public Date getUpdated() {
        return new Date(this.updated);
    }

    /**
     * Package-private; an index outside 0..size()-1 makes ArrayList.remove throw
     * IndexOutOfBoundsException before Items is replaced.
     */
    void remove(int index){
        ArrayList<Track> array = getList();
        array.remove(index);
        replaceWith(array);
    }

    /**
     * Needs at least one track: with none the index is -1 and the removal throws.
     */
    public void removeLast(){
        this.remove(this.Items.length - 1);
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public int size(){
        return this.Items.length;
    }
}
