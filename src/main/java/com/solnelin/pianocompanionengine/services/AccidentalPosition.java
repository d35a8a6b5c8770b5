/*
 * Pairs an integer note value with an accidental, which defaults to Accidental.Default. Instances
 * are mutable through the setters, and copy() gives an independent pair. getPitch and toString
 * pass the value and accidental to NoteNameFormatter to get the semitone value and the accidental
 * symbol.
 */
package com.solnelin.pianocompanionengine.services;

public class AccidentalPosition
{
    private int value;
    private Accidental accidental;

    public AccidentalPosition(int value)
    {
        this(value, Accidental.Default);
    }

    public static AccidentalPosition ofFlat(int value)
    {
        return new AccidentalPosition(value, Accidental.Flat);
    }

    public static AccidentalPosition ofSharp(int value)
    {
        return new AccidentalPosition(value, Accidental.Sharp);
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public Accidental getAccidental()
    {
        return accidental;
    }

    public int getValue() {
        return value;
    }

    public AccidentalPosition(int value, Accidental accidental)
    {
        this.value = value;
        this.accidental = accidental;
    }

    public void setAccidental(Accidental accidental)
    {
        this.accidental = accidental;
    }

    /**
     * Makes a new object with the same value and the same accidental reference, so a later
     * setValue or setAccidental on one object does not affect the other.
     */
    public AccidentalPosition copy()
    {
        return new AccidentalPosition(value, accidental);
    }

    public int getPitch()
    {
        return NoteNameFormatter.getSemitoneValue(value, accidental);
    }

    @Override
    public boolean equals(Object obj) {

        if(!(obj instanceof AccidentalPosition))
            return false;

        if (obj == this) {
            return true;
        }

        AccidentalPosition temp = (AccidentalPosition)obj;

        // A null accidental equals only a null accidental; otherwise both the accidentals and the
        // values must be equal.
        if(accidental == null ? temp.accidental != null : !accidental.equals(temp.accidental))
            return false;

        return value == temp.value;
    }

    public String toString()
    {
        return value + ":" + NoteNameFormatter.getAccidentalSymbol(accidental);
    }
}
