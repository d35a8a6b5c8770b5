package com.solnelin.pianocompanionengine.services;

/**
 * Accidental of a note. toInt/fromInt give the code stored in JSON (SemitoneAdapter).
 */
public enum Accidental
{
    Default, Natural, Flat, Sharp, DoubleFlat, DoubleSharp, TripleFlat, TripleSharp, QuadrupleFlat, QuadrupleSharp;

    public int toInt()
    {
        return ordinal();
    }

    public static Accidental fromInt(int value)
    {
        return values()[value];
    }
}
