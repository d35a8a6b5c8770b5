/*
 * Gives each of the twelve semitones a display color in one of two ways: from a Semitone by
 * comparing its value with each named Semitone, or from a plain index through the noteColors table
 * taken modulo 12. The two lookups order colors differently. colorForSemitone steps C, C#, D and
 * so on one semitone at a time. The table first lists the colors colorForSemitone gives to C, D,
 * E, F, G, A, B, then those for C#, D#, F#, G#, A#.
 */
package com.solnelin.pianocompanionengine.piano;

import android.graphics.Color;

import com.solnelin.pianocompanionengine.services.Semitone;

public class NoteColors {
    static int colorRed = Color.rgb(0xff, 0x00, 0x00);
    static int colorOrange = Color.rgb(0xff, 0x66, 0x00);
    static int colorLightOrange = Color.rgb(0xff, 0x99, 0x00);
    static int colorAmber = Color.rgb(0xff, 0xcc, 0x00);
    static int colorYellow = Color.rgb(0xff, 0xff, 0x00);
    static int colorGreen = Color.rgb(0x00, 0xaa, 0x00);
    static int colorTeal = Color.rgb(0x00, 0x77, 0x77);
    static int colorBlue = Color.rgb(0x00, 0x99, 0xff);
    static int colorViolet = Color.rgb(0x66, 0x00, 0xcc);
    static int colorPurple = Color.rgb(0x66, 0x00, 0x99);
    static int colorMagenta = Color.rgb(0x99, 0x00, 0x88);
    static int colorPink = Color.rgb(0xcc, 0x00, 0xaa);
    /**
     * Public and outside noteColors, so neither lookup returns it.
     */
    public static int colorGray = Color.rgb(0xcc, 0xcc, 0xcc);
    static int[] noteColors = {colorRed, colorLightOrange, colorYellow, colorGreen, colorBlue, colorPurple, colorPink, colorOrange, colorAmber, colorTeal, colorViolet, colorMagenta};

    public static int colorForSemitoneIndex(int semitoneIndex) {
        // Example: index 14 gives 14 % 12 = 2, yellow, which colorForSemitone returns for E. A
        // negative index leaves a negative remainder and throws ArrayIndexOutOfBoundsException.
        return noteColors[semitoneIndex % 12];
    }

    public static int colorForSemitone(Semitone semitone) {
        // Matches on getValue() rather than identity, so any Semitone whose value equals a named
        // one gets that color.
        if (semitone.getValue() == Semitone.Companion.getC().getValue())
            return colorRed;
        else if (semitone.getValue() == Semitone.Companion.getCSharp().getValue())
            return colorOrange;
        else if (semitone.getValue() == Semitone.Companion.getD().getValue())
            return colorLightOrange;
        else if (semitone.getValue() == Semitone.Companion.getDSharp().getValue())
            return colorAmber;
        else if (semitone.getValue() == Semitone.Companion.getE().getValue())
            return colorYellow;
        else if (semitone.getValue() == Semitone.Companion.getF().getValue())
            return colorGreen;
        else if (semitone.getValue() == Semitone.Companion.getFSharp().getValue())
            return colorTeal;
        else if (semitone.getValue() == Semitone.Companion.getG().getValue())
            return colorBlue;
        else if (semitone.getValue() == Semitone.Companion.getGSharp().getValue())
            return colorViolet;
        else if (semitone.getValue() == Semitone.Companion.getA().getValue())
            return colorPurple;
        else if (semitone.getValue() == Semitone.Companion.getASharp().getValue())
            return colorMagenta;
        else if (semitone.getValue() == Semitone.Companion.getB().getValue())
            return colorPink;
        // Reached when the value matches none of the twelve; -1 read as an ARGB int is opaque
        // white, so callers cannot tell it apart from a real white.
        return -1;
    }
}
