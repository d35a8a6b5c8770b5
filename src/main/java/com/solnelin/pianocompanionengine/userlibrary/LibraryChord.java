package com.solnelin.pianocompanionengine.userlibrary;

import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * One item of a user library: a chord (chordId is the chord's position in the chord service, 0
 * for a chord built from its formula) or a scale (hasScale; scaleId 0 for a scale built from its
 * formula). Stored as JSON inside its Library.
 */
public class LibraryChord
{
    private int id;
    private String name;
    private int chordId;
    private int scaleId;
    private Semitone semitone;
    private int[] formula;
    private int inversion;
    private boolean hasScale;
    /**
     * @deprecated legacy root as a pitch value, read as sharps when semitone is null
     */
    private Integer root;

    public LibraryChord()
    {
    }

    public LibraryChord(Chord chord)
    {
        this.chordId = chord.getPosition();
        this.semitone = chord.getRoot();
        this.formula = chord.getPitches();
        this.inversion = chord.getInversion();
        this.name = (chord.getRoot() == null ? "" : chord.getRoot().getName()) + chord.getDisplayName();
    }

    public LibraryChord(Scale scale)
    {
        this.scaleId = scale.getScaleId();
        this.semitone = scale.getTonic();
        this.formula = scale.getPitches();
        this.hasScale = true;
        this.name = scale.getDisplayName();
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getChordId()
    {
        return chordId;
    }

    public int getScaleId()
    {
        return scaleId;
    }

    public Semitone getSemitone()
    {
        if (semitone == null && root != null)
            return Semitone.Companion.resolveNote(root, Accidental.Sharp);
        return semitone;
    }

    public int[] getFormula()
    {
        return formula;
    }

    public void setFormula(int[] formula)
    {
        this.formula = formula;
    }

    public int getInversion()
    {
        return inversion;
    }

    public boolean isHasScale()
    {
        return hasScale;
    }

    public void setHasScale(boolean hasScale)
    {
        this.hasScale = hasScale;
    }

    public void setRoot(int root)
    {
        this.root = root;
    }
}
