package com.solnelin.pianocompanionengine.dto;

/**
 * A degree and its accidental as exchanged in song JSON. accidental is a bit code: 1 sharp, 2 flat,
 * 4 natural, 8 double flat, 16 double sharp, 32 triple flat, 64 triple sharp, 0 none.
 */
public class AccidentalPositionDto {
    public int accidental;
    public int value;
}
