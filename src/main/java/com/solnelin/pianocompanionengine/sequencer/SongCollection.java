/*
 * Keeps an ordered array of songs and gives each added song an id one above the current highest.
 * As with a song's tracks, add and remove edit a copied ArrayList and turn it back into a new
 * array, while update writes into the existing array slot. Lookup and update both match on the id.
 */
package com.solnelin.pianocompanionengine.sequencer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class SongCollection {

    private Song[] items = new Song[0];

    private void replaceWith(ArrayList<Song> songs){
        this.items = songs.toArray(new Song[songs.size()]);
    }

    /**
     * Overwrites the song's created time and id: in an empty collection getMaxId returns -1, so
     * the first id is 0; with ids 0, 3 and 1 present, the new song gets 4.
     */
    public void add(Song song){
        ArrayList<Song> array = getList();
        song.setCreated(new Date().getTime());
        song.setId(getMaxId() + 1);
        array.add(song);
        replaceWith(array);
    }

    public void clear(){
        int count = this.items.length;
        for(int i = 0; i < count; i++)
            this.remove(0);
    }

    /**
     * Linear scan that returns the first song with this id, or null when none matches.
     */
    public Song findSongById(int id){
        for(int i = 0; i < this.items.length; i++){
            if (this.items[i].getId() == id)
                return this.items[i];
        }

        return null;
    }

    public Song[] getItems() {
        // Returns the field itself, so writes to its slots change the collection.
        return items;
    }

    public ArrayList<Song> getList(){
        return new ArrayList(Arrays.asList(this.items));
    }

    public int getMaxId(){
        // Starting at -1 is what lets an empty collection report -1.
        int maxId = -1;

        for(int i=0; i < this.items.length; i++){
            if (this.items[i].getId() > maxId){
                maxId = this.items[i].getId();
            }
        }

        return maxId;
    }

    void remove(int index){
        // Negative indexes are ignored, so removeLast on an empty collection does nothing; an
        // index at or past size() still throws.
        if (index < 0)
            return;

        ArrayList<Song> array = getList();
        array.remove(index);
        replaceWith(array);
    }

    public void removeLast(){
        this.remove(this.items.length - 1);
    }

    public void setItems(Song[] items) {
        this.items = items;
    }

    public int size(){
        return this.items.length;
    }

    /**
     * Replaces the first slot whose id matches and stamps the passed song's updated time; when no
     * id matches, nothing is stored and the timestamp is left unset.
     */
    public void update(Song song){
        for(int i=0; i < this.items.length; i++){
            if (this.items[i].getId() == song.getId()){
                song.setUpdated(new Date().getTime());
                this.items[i] = song;
                break;
            }
        }
    }




}
