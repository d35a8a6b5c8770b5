/*
 * Plain mutable record of one note event: a long delta, a note number, an on/off flag and an
 * instrument index, read and changed through getters and setters with no checks on any value.
 */
package com.solnelin.pianocompanionengine.dto;

public class RecordNoteDto {
    private long delta = 0;
    private int note = 0;
    private boolean on = false;
    /**
     * Left at 0 by the three-argument constructor; only the four-argument constructor or
     * setInstrumentIndex change it.
     */
    private int instrumentIndex = 0;

    public RecordNoteDto(long delta, int note, boolean on) {
        this.delta = delta;
        this.note = note;
        this.on = on;
    }

    public long getDelta() {
        return delta;
    }

    public int getInstrumentIndex() {
        return instrumentIndex;
    }

    public int getNote() {
        return note;
    }

    public boolean isOn() {
        return on;
    }

    public void setDelta(long delta) {
        this.delta = delta;
    }

    public void setInstrumentIndex(int instrumentIndex) {
        this.instrumentIndex = instrumentIndex;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public RecordNoteDto(long delta, int note, boolean on, int instrumentIndex) {
        this.delta = delta;
        this.note = note;
        this.on = on;
        this.instrumentIndex = instrumentIndex;
    }
}
