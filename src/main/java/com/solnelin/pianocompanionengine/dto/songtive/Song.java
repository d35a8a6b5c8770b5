package com.solnelin.pianocompanionengine.dto.songtive;

import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * A shared-songs song: the main chord track, the solo and accompaniment tracks, key and tags. A
 * song without an id has not been saved yet.
 */
public class Song {
    public String id;
    public String name;
    public String description;
    public Integer keyTypeId;
    public Semitone keyTone;
    public Track main = new Track();
    public Track[] accompaniment;
    public TagDto[] tags;
    private Track solo;

    public void setSolo(Track solo) {
        this.solo = solo;
    }

    public boolean isNew() {
        return id == null;
    }
}
