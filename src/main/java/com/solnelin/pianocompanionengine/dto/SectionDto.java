package com.solnelin.pianocompanionengine.dto;

/**
 * One section of a SongDto and its chords.
 */
public class SectionDto {
    public int type;
    public ChordDto[] chords;
}
