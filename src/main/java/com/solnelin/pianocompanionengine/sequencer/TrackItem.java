package com.solnelin.pianocompanionengine.sequencer;

/**
 * One step of a track: a chord, a bare formula or a silence, played at an octave for a duration in
 * beats, a number of times in a row.
 */
public class TrackItem implements Cloneable {
    private TrackItemChord chord;
    private TrackItemType type;
    private int[] formula;
    private int octave = 4;
    private float duration = 4;
    private int repeats = 1;

    public TrackItem() {
    }

    public TrackItem(TrackItemChord chord) {
        this.chord = chord;
    }

    /**
     * Deep copy: the chord and the formula are copied too.
     */
    public TrackItem copy() throws CloneNotSupportedException {
        TrackItem item = (TrackItem) this.clone();
        if (chord != null) {
            item.chord = chord.copy();
        }
        if (formula != null) {
            item.formula = formula.clone();
        }
        return item;
    }

    public TrackItemChord getChord() {
        return chord;
    }

    public void setChord(TrackItemChord chord) {
        this.chord = chord;
    }

    /**
     * An item with a chord is a chord, one without a chord is a silence unless it was made a
     * formula item.
     */
    public TrackItemType getType() {
        if (chord != null) {
            return TrackItemType.Chord;
        }
        return type == TrackItemType.Formula && formula != null ? TrackItemType.Formula : TrackItemType.Silence;
    }

    public void setType(TrackItemType type) {
        this.type = type;
    }

    /**
     * The chord's formula while a chord is set, so a changed chord changes the sound.
     */
    public int[] getFormula() {
        if (chord != null && chord.getFormula() != null) {
            return chord.getFormula();
        }
        return formula;
    }

    public void setFormula(int[] formula) {
        this.formula = formula;
    }

    public int getOctave() {
        return octave;
    }

    public void setOctave(int octave) {
        this.octave = octave;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getRepeats() {
        return repeats;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }
}
