package com.solnelin.pianocompanionengine.dto;

/**
 * One MIDI-style melody event of a recording as exchanged in song JSON.
 */
public class SongtiveMelodyItemDto {
    private int note;
    private long time;
    private int velocity;
    private int code;

    public void setNote(int note) {
        this.note = note;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
