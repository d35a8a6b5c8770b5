package com.solnelin.pianocompanionengine.dto;

/**
 * One chord of a SectionDto: where it sits, how long it lasts, its pitches and root; slashRoot is
 * null when there is no separate bass note.
 */
public class ChordDto {
    public int duration;
    public int bar;
    public int[] formula;
    public AccidentalPositionDto[] accidentals;
    public int root;
    public Integer slashRoot;
}
