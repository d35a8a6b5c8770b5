package com.solnelin.pianocompanionengine.dto;

/**
 * A chord progression as exchanged in song JSON: time signature, tempo, key and its sections.
 */
public class SongDto {
    public int numerator;
    public int denumerator;
    public int tempo;
    public int keyTone;
    public int keyTypeId;
    public SectionDto[] sections;
}
