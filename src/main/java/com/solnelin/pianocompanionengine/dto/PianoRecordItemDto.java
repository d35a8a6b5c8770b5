package com.solnelin.pianocompanionengine.dto;

import com.solnelin.pianocompanionengine.sequencer.Track;

/**
 * One saved piano recording: its name, database id (null until stored), the recorded note events,
 * the date text and the progression that was playing as backing (null when none). Stored as JSON.
 */
public class PianoRecordItemDto {
    private String name;
    private Integer id;
    private RecordNoteDto[] record;
    private String date;
    private Track track;

    public PianoRecordItemDto(String name, Integer id, RecordNoteDto[] record, String date, Track track) {
        this.name = name;
        this.id = id;
        this.record = record;
        this.date = date;
        this.track = track;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RecordNoteDto[] getRecord() {
        return record;
    }

    public String getDate() {
        return date;
    }

    public Track getTrack() {
        return track;
    }
}
