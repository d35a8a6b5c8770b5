/*
 * Holds one chord: its names, pitches, alterations and note positions, plus root, inversion, group
 * and list position. Every constructor ends in the nine-argument one, which can derive pitches and
 * alterations from note positions. The triad tests read only the note positions, while
 * getAccidentalAt, shiftPositionsDown, moveAlteration, removeDegree and addAlteration work on the
 * alterations array. clone() shares every array with its source, so copy() and copyWith() are the
 * way to get a chord whose arrays and positions can be changed independently. equals and hashCode
 * both use position, inversion and root.
 */
package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Chord implements Cloneable {

    private String symbol;

    private int[] pitches;
    private AccidentalPosition[] alterations;
    private String baseName;
    private String displayName;
    private int position;
    private Boolean enabled;
    private Integer bassPitch;
    private Semitone root;
    /**
     * Last valid pitch index, set by the constructor to pitch count minus one; setPitches does not
     * update it.
     */
    private int maxIndex;
    private ChordGroup group;
    private int inversion;
    private Semitone tonicSemitone;
    private NoteSpec category;
    private UUID uuid;
    /**
     * Stays null unless note positions are passed to the main constructor or to setNotePositions;
     * hasNaturalDegree, hasAlteration, getNoteCopy and copy iterate it and need it non-null.
     */
    private AccidentalPosition[] notePositions;

    /**
     * Set true whenever the main constructor receives note positions, even if none of them carries
     * an accidental; nothing in this class sets it back to false.
     */
    private boolean hasAlterations;

    public Chord(String baseName, String symbol, int[] pitches, ChordGroup group) {
        this(baseName, null, symbol, pitches, null, null, false, group, null);
    }

    /**
     * Starts from a deep copy so the source chord is untouched, then stores the given note
     * positions and pitches as they are, not copied, and uses the given root for both
     * tonicSemitone and root; alterations keep the copies made from the source.
     */
    public static Chord copyWith( Chord chord,  Semitone root,  int inversion,  int[] pitches,  AccidentalPosition[] notePositions) {
        Chord copy = chord.copy();
        copy.setNotePositions(notePositions);
        copy.setPitches(pitches);
        copy.setTonicSemitone(root);
        copy.setInversion(inversion);

        copy.root = root;

        return copy;
    }

    /**
     * Sets the symbol
     *
     * @param name the symbol
     */
    public void setSymbol(String name) {
        symbol = name;
    }



    /**
     * Checks if the chord has a given degree without an accidental
     *
     * @param degree the degree to check
     * @return true if the chord has the natural degree, false otherwise
     */
    public boolean hasNaturalDegree(int degree) {
        // Matches on the position value, and only a position whose accidental is
        // Accidental.Default counts, so a flat or sharp at the same degree does not.
        for (AccidentalPosition position : notePositions) {
            if (position.getValue() == degree && Accidental.Default.equals(position.getAccidental())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Object.clone gives a shallow copy: the arrays and AccidentalPosition objects stay shared
     * with this chord, so changing them in place affects both; copy() replaces them.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // won't hit this
        }
        return null;
    }

    /**
     * Removes the alteration at the given degree
     *
     * @param degree degree to remove
     */
    public void removeDegree(int degree) {
        // Arrays.asList needs a non-null alterations array; the result is copied into an ArrayList
        // because the fixed-size asList view cannot shrink.
        List<AccidentalPosition> alterations = new ArrayList<AccidentalPosition>(Arrays.asList(getAlterations()));

        for (int i = 0; i < alterations.size(); i++) {
            // Only the first alteration with a matching value is removed; when none matches, a new
            // array with the same elements is stored anyway.
            if (alterations.get(i).getValue() == degree) {
                alterations.remove(i);
                break;
            }
        }

        setAlterations(alterations.toArray(new AccidentalPosition[alterations.size()]));
    }

    public AccidentalPosition[] getNotePositions() {
        return notePositions;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Names, pitches and alterations are ignored; this chord's root must be non-null because
        // its equals is called directly.
        if (obj instanceof Chord) {
            Chord other = (Chord) obj;
            return this.getPosition() == other.getPosition() && this.getInversion() == other.getInversion() &&
                    this.getRoot().equals(other.getRoot());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with 31 as the multiplier and 0 for a null root,
        // so equal chords hash alike.
        int result = position;
        result = 31 * result + inversion;
        result = 31 * result + (root == null ? 0 : root.hashCode());
        return result;
    }

    /**
     * Gets the pitches
     *
     * @return the pitches for the chord
     */
    public int[] getPitches() {
        return pitches;
    }

    public String getFullName() {
        // Example: a root whose getName() is "C", symbol "m7" and inversion 1 give "C m7 (1)";
        // with no root and inversion 0 the result is only the symbol.
        return (root == null ? "" : root.getName() + " ") + symbol + (this.inversion > 0 ? " (" + inversion + ")" : "");
    }

    public ChordGroup getGroup() {
        return group;
    }

    /**
     * Gets the position
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets whether the chord is disabled or enabled
     *
     * @return true if the chord is enabled, false if the chord is disabled; may be null
     */
    public Boolean isEnabled() {
        return enabled;
    }

    /**
     * Gets the pitch count
     *
     * @return pitch count
     */
    public int getPitchCount() {
        return pitches.length;
    }

    /**
     * Gets the maximum note index
     *
     * @return maximum note index
     */
    public int getMaxIndex() {
        return maxIndex;
    }

    /**
     * Gets the symbol.
     *
     * @return the symbol
     */
    public String getSymbol() {
        return symbol;
    }

    public NoteSpec getCategory() {
        return category;
    }

    /**
     * Gets the alternate bass pitch
     *
     * @return null if no bass pitch, otherwise bass pitch
     */

    public Integer getBassPitch() {
        return bassPitch;
    }

    public Semitone getRoot() {
        return root;
    }

    public String getBaseName() {
        return baseName;
    }

    public int getInversion() {
        return inversion;
    }

    public Semitone getTonicSemitone() {
        return tonicSemitone;
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Unlike getFullName, joins root.toString() and the display name with no space, then adds
        // the position and, for an inversion above 0, a suffix such as "2inv".
        return (getRoot() == null ? "" : getRoot().toString()) + getDisplayName() + " " + getPosition() + " " + (getInversion() > 0 ? getInversion() + "inv" : "");
    }

    
    public Chord(String baseName, String displayName, String symbol, int[] pitches, AccidentalPosition[] alterations, ChordGroup group) {
        this(baseName, displayName, symbol, pitches, alterations, null, false, group, null);

    }

    
    public Chord(String baseName, String displayName, String symbol, AccidentalPosition[] notePositions, ChordGroup group) {
        this(baseName, displayName, symbol, null, null, null, false, group, notePositions);
    }

    
    public Chord(String baseName, String symbol, int[] pitches, AccidentalPosition[] alterations, Integer bassPitch, Boolean enabled, ChordGroup group) {
        this(baseName, null, symbol, pitches, alterations, bassPitch, enabled, group, null);
    }

    public AccidentalPosition[] getAlterations() {
        return alterations;
    }

    
    /**
     * Either pitches or notePositions must be non-null, since the pitch count is read at the end;
     * a null displayName falls back to baseName.
     */
    public Chord(String baseName, String displayName, String symbol, int[] pitches, AccidentalPosition[] alterations, Integer bassPitch, Boolean enabled, ChordGroup group, AccidentalPosition[] notePositions) {
        this.setGroup(group);

        if (displayName == null) {
            this.displayName = baseName;
        } else {
            this.displayName = displayName;
        }

        int[] finalPitches = pitches;
        AccidentalPosition[] finalAlterations = alterations;

        // When note positions are given, pitches and alterations are derived from them
        if (notePositions != null) {
            hasAlterations = true;

            setNotePositions(notePositions);

            List<AccidentalPosition> accidentalPositions = new ArrayList<AccidentalPosition>();

            finalPitches = new int[notePositions.length];
            for (int i = 0; i < notePositions.length; i++) {
                AccidentalPosition pos = notePositions[i];
                finalPitches[i] = NoteNameFormatter.getSemitoneValue(pos.getValue(), pos.getAccidental());

                if (pos.getAccidental() != Accidental.Default) {
                    // Each non-default accidental is recorded with the array index i as its value,
                    // not with the position's own value. Example: positions with values 0, 2, 4
                    // where the middle one is flat give a single alteration with value 1 and Flat.
                    accidentalPositions.add(new AccidentalPosition(i, pos.getAccidental()));
                }
            }

            finalAlterations = accidentalPositions.toArray(new AccidentalPosition[accidentalPositions.size()]);

        }

            this.baseName = baseName;

            this.symbol = symbol;

            setBassPitch(bassPitch);

            this.alterations = finalAlterations;
            this.pitches = finalPitches;

            setEnabled(enabled);

            // Three pitches give a maxIndex of 2.
            setMaxIndex(finalPitches.length - 1);


    }

    /**
     * Checks if the chord has an alteration for a specific pitch
     *
     * @param position   the pitch
     * @param accidental the accidental
     * @return true if the chord has the alteration, false otherwise
     */
    public boolean hasAlteration(int position, Accidental accidental) {
        boolean hasAlteration = false;

        // A null accidental means any note position with that value counts, Default included;
        // otherwise the accidental must be equal. Both branches need notePositions to be set.
        if (accidental == null) {
            for (AccidentalPosition spos : this.notePositions) {
                if (spos.getValue() == position) {
                    hasAlteration = true;
                    break;
                }
            }
        } else {
            for (AccidentalPosition spos : this.notePositions) {
                if (spos.getValue() == position && accidental.equals(spos.getAccidental())) {
                    hasAlteration = true;
                    break;
                }
            }
        }

        return hasAlteration;
    }

    public void setTonicSemitone(Semitone tonicSemitone) {
        this.tonicSemitone = tonicSemitone;
    }

    public void setNotePositions(AccidentalPosition[] notePositions) {
        this.notePositions = notePositions;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasAlterationsFlag() {
        return hasAlterations;
    }

    public boolean isAugmented() {
        return hasNaturalDegree(2) && hasAlteration(4, Accidental.Sharp);
    }

    /**
     * True if any one of the four tests holds; each checks note position values 2 and 4 through
     * hasNaturalDegree and hasAlteration.
     */
    public boolean isBasicTriad() {
        return isMajor() || isMinor() || isAugmented() || isDiminished();
    }

    public boolean isDiminished() {
        return hasAlteration(2, Accidental.Flat) && hasAlteration(4, Accidental.Flat);
    }

    public boolean isMajor() {
        return hasNaturalDegree(2) && hasNaturalDegree(4);
    }

    public boolean isMinor() {
        return hasAlteration(2, Accidental.Flat) && hasNaturalDegree(4);
    }

    /**
     * Uses the root's name as both base name and display name, and sets root after delegating;
     * tonicSemitone stays null.
     */
    public Chord(Semitone root, String symbol, int[] pitches, ChordGroup group) {
        this(root.getName(), symbol, pitches, group);
        setRoot(root);
    }

    /**
     * Searches alterations, not note positions, by value and returns the first match; a null array
     * or no match gives Accidental.Default.
     */
    public Accidental getAccidentalAt(int value) {
        if (getAlterations() == null) {
            return Accidental.Default;
        }

        for (AccidentalPosition accidentalPosition : getAlterations()) {
            if (accidentalPosition.getValue() == value) {
                return accidentalPosition.getAccidental();
            }
        }

        return Accidental.Default;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void setInversion(int inversion) {
        this.inversion = inversion;
    }

    /**
     * Changes the alteration objects in place, decrementing every value at or below baseValue.
     * Example: values 1, 3, 5 with baseValue 3 become 0, 2, 5. A chord made by clone() shares
     * these objects and sees the change too.
     */
    public void shiftPositionsDown(int baseValue) {
        if (getAlterations() == null) {
            return;
        }

        for (AccidentalPosition pos : getAlterations()) {
            if (pos.getValue() <= baseValue) {
                pos.setValue(pos.getValue() - 1);
            }
        }
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }


    /**
     * A null alterations array becomes an empty one in the copy. notePositions and pitches must be
     * non-null here, and root, group, uuid and category are still shared with the source.
     */
    public Chord copy() {
        Chord copied = (Chord) this.clone();

        // Alterations
        final int alterationsLength = this.alterations == null ? 0 : this.alterations.length;
        final AccidentalPosition[] alterationsCopies = new AccidentalPosition[alterationsLength];
        for (int i = 0; i < alterationsCopies.length; i++) {
            alterationsCopies[i] = this.alterations[i].copy();
        }

        copied.setAlterations(alterationsCopies);

        // Note positions
        AccidentalPosition[] notePositionCopies = new AccidentalPosition[notePositions.length];
        for (int i = 0; i < notePositionCopies.length; i++) {
            notePositionCopies[i] = notePositions[i].copy();
        }
        copied.setNotePositions(notePositionCopies);

        int[] pitchesCopies = getPitches().clone();
        copied.setPitches(pitchesCopies);

        return copied;
    }


    public void addAlteration(AccidentalPosition position) {
        // Needs a non-null alterations array; appends without checking for an existing alteration
        // at the same value, so duplicates are kept.
        List<AccidentalPosition> alterations = new ArrayList<AccidentalPosition>(Arrays.asList(getAlterations()));
        alterations.add(position);

        setAlterations(alterations.toArray(new AccidentalPosition[alterations.size()]));
    }

    public void setPitches(int[] pitches) {
        this.pitches = pitches;
    }

    public void setGroup(ChordGroup group) {
        this.group = group;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Moves the first alteration whose value is position to newPosition, then decrements every
     * other alteration whose value is at or below newPosition. Example: values 2 and 3 with
     * moveAlteration(2, 5) become 5 and 2. When no value matches, alterationIndex stays -1 and
     * every alteration at or below newPosition is decremented.
     */
    public void moveAlteration(int position, int newPosition) {
        if (getAlterations() == null) {
            return;
        }

        int alterationIndex = -1;

        for (int i = 0; i < getAlterations().length; i++) {
            AccidentalPosition pos = getAlterations()[i];
            if (pos.getValue() == position) {
                pos.setValue(newPosition);
                alterationIndex = i;
                break;
            }
        }

        for (int i = 0; i < getAlterations().length; i++) {
            AccidentalPosition pos = getAlterations()[i];
            if (pos.getValue() <= newPosition) {

                if (i != alterationIndex)
                    pos.setValue(pos.getValue() - 1);
            }
        }
    }

    public void setAlterations(AccidentalPosition[] alterations) {
        this.alterations = alterations;
    }

    public void setBassPitch(Integer bassPitch) {
        this.bassPitch = bassPitch;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Checks if the chord contains a pitch array. Does NOT check values mod12
     *
     * @param pitches Pitch array to check
     * @return true if chord contains all the pitch values, false otherwise
     */
    public boolean containsPitches(Integer[] pitches) {
        // Uses exact integer matching, so 12 does not match 0; an empty input array returns true,
        // and a null element throws when it is unboxed.
        for (int i = 0; i < pitches.length; i++) {
            boolean found = false;
            for (int j = 0; j < this.pitches.length; j++) {
                if (this.pitches[j] == pitches[i]) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    public AccidentalPosition getNoteCopy(int index) {
        // Returns a fresh copy, so changing it leaves the chord's own note position unchanged; the
        // index must lie within notePositions.
        return notePositions[index].copy();
    }

    /**
     * Checks if every chord pitch is among the specified semitones. Checks values mod12
     *
     * @param semitones semitones to check against
     * @return true if all chord pitches are found among the semitones, false otherwise
     */
    public boolean matchesPitchClasses(Semitone[] semitones) {
        for (int i = 0; i < pitches.length; i++) {
            boolean found = false;
            for (int j = 0; j < semitones.length; j++) {
                // Negative pitches (notes below the chord's top octave) are shifted into 0..11.
                // An empty chord returns true.
                if (Math.floorMod(pitches[i], 12) == semitones[j].getValue() % 12) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    public void setRoot(Semitone root) {
        this.root = root;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setCategory(NoteSpec category) {
        this.category = category;
    }
}
