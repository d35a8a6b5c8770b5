/*
 * Stores one chord entry of a track: root and optional bass note, pitch formula, names, inversion,
 * arpeggio flag and its place relative to a scale. It is filled from either a library chord or a
 * Chord, whose category and group supply the scale position and relative name. Root and bass are
 * kept as Semitone values, and the deprecated integer notes are read only when the Semitone is
 * null. copy clones the object and gives the clone its own formula array.
 */
package com.solnelin.pianocompanionengine.sequencer;

import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;

public class TrackItemChord implements Cloneable{
    private Semitone bassSemitone;
    private String buttonName;
    private int chordId;
    private int inversion;
    private int[] formula;
    private String name;
    private String relativeChord;
    private int relativeChordType;
    private int scalePosition;
    private Semitone semitone;


    /**
     * @deprecated
     */
    private Integer rootNote;
    /**
     * @deprecated
     */
    private Integer bassNote = -1;
    private boolean isArpeggio = false;

    public TrackItemChord(){

    }

    public TrackItemChord(final LibraryChord libraryChord){
        // Only id, root, formula and name are taken; bass, inversion, button name, arpeggio and
        // the relative-chord fields keep their defaults.
        this.chordId = libraryChord.getChordId();
        setSemitone(libraryChord.getSemitone());
        this.formula = libraryChord.getFormula();
        this.name = libraryChord.getName();
    }

    public TrackItemChord(Chord chord){
        this(chord, null, false);
    }

    public TrackItemChord(Chord chord, Semitone bassSemitone, boolean isArpeggio){
        // The chord's position becomes chordId and its pitches become the formula.
        this.chordId = chord.getPosition();
        this.inversion = chord.getInversion();
        setSemitone(chord.getRoot());
        setBassSemitone(bassSemitone);
        this.formula = chord.getPitches();
        this.name = chord.getSymbol();
        // Without a category, scalePosition, relativeChord and relativeChordType stay at their
        // defaults of 0, null and 0.
        if (chord.getCategory() != null)
        {
            setRelativeChord(chord);
        }

        this.buttonName = chord.getDisplayName();

        this.isArpeggio = isArpeggio;
    }

    public TrackItemChord copy() throws CloneNotSupportedException {
        // clone is shallow, so formula is replaced with a new array of the same length and filled
        // from the original; the Semitones and strings stay shared. A null formula makes this
        // throw NullPointerException.
        TrackItemChord item = (TrackItemChord)this.clone();
        item.setFormula(new int[this.getFormula().length]);
        System.arraycopy(this.getFormula(), 0, item.getFormula(), 0, this.getFormula().length);
        return item;
    }

    public void copyRelativeChordFrom(TrackItemChord source){
        // Copies only the scale position, relative name and type; the chord itself is left as it
        // is.
        this.scalePosition = source.getScalePosition();
        this.relativeChord = source.getRelativeChord();
        this.relativeChordType = source.relativeChordType;
    }

    /**
     * @deprecated
     */
    public int getBassNote() {
        return bassNote;
    }

    public Semitone getBassSemitone() {
        // The deprecated integer is used only when it is set and not negative, so -1 or null gives
        // a null bass. The resolved value is not stored back, so it is resolved again on each
        // call.
        Semitone bassSemitone = this.bassSemitone;
        if (bassSemitone == null) {
            Integer bassNote = this.bassNote;
            if (bassNote != null && bassNote > -1) {
                bassSemitone = Semitone.Companion.resolveNote(bassNote, Accidental.Sharp);
            }
        }
        return bassSemitone;
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getChordId() {
        return chordId;
    }

    public int[] getFormula() {
        return formula;
    }

    public int getInversion() {
        return inversion;
    }

    public boolean getIsArpeggio() {
        return this.isArpeggio;
    }

    public String getName() {
        return name;
    }

    public String getRelativeChord(){
        return this.relativeChord;
    }

    /**
     * @deprecated
     */
    public int getRootNote() {
        return rootNote;
    }

    public int getScalePosition(){
        return this.scalePosition;
    }

    public Semitone getSemitone() {
        // With no Semitone, the deprecated rootNote is resolved as a sharp note on each call
        // without being cached.
        Semitone semitone = this.semitone;
        if (semitone == null) {
            semitone = Semitone.Companion.resolveNote(rootNote, Accidental.Sharp);
        }
        return semitone;
    }

    /**
     * @deprecated
     */
    public void setBassNote(int bass) {
        this.bassNote = bass;
    }

    public void setBassSemitone(Semitone bassSemitone) {
        this.bassSemitone = bassSemitone;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setChordId(int chordId) {
        this.chordId = chordId;
    }

    public void setFormula(int[] formula) {
        this.formula = formula;
    }

    public void setInversion(int i) {
        this.inversion = i;
    }

    public void setIsArpeggio(boolean isArpeggio){
        this.isArpeggio = isArpeggio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelativeChord(final String relativeChord){
        this.relativeChord =  relativeChord;
    }

    /**
     * @deprecated
     */
    public void setRootNote(int root) {
        this.rootNote = root;
    }

    public void setScalePosition(int scalePosition){
        this.scalePosition = scalePosition;
    }

    public void setSemitone(Semitone semitone) {
        this.semitone = semitone;
    }

    public void setRelativeChord(Chord chord) {
        // A null chord, or one with no category, resets scalePosition to 0 and relativeChord to
        // null but leaves relativeChordType unchanged.
        if (chord == null || chord.getCategory() == null)
        {
            this.scalePosition = 0;
            this.relativeChord = null;
        } else {
            // The category note becomes a zero-based position, so note 5 gives 4; the type changes
            // only when the chord has a group.
            this.scalePosition = chord.getCategory().getNote() - 1;
            this.relativeChord = chord.getCategory().getName();
            if (chord.getGroup() != null){
                this.relativeChordType = chord.getGroup().getValue();
            }
        }
    }

}
