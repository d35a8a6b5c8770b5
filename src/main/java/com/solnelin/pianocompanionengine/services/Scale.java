/*
 * Holds one scale: its id, name, note pitches, note positions with accidentals and, once they are
 * set, its semitones. The main constructor works out the direction from the first two pitches and
 * computes the step intervals at once. getPitches, buildPositions and the pitch-matching and
 * accidental-counting methods all read the semitones array, so setSemitones must be called before
 * them. getAccidentalAt and getNotesWithAccidentals read notePositions instead. clone, copy and
 * copyFrom share arrays rather than copying them, and equals compares only the semitones.
 */
package com.solnelin.pianocompanionengine.services;

import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class Scale implements Cloneable {
    Semitone base;
    private String name;
    private int[] intervals;
    private Semitone[] semitones;
    private int scaleId;
    private int[] pitches;
    private ScaleDirection direction;
    private Scale parentScale;
    private AccidentalPosition[] notePositions;
    private Accidental accidental;
    private Semitone tonic;
    private UUID uuid;
    /**
     * Fixed by the main constructor from whether pitches[0] is greater than pitches[1]; copyFrom
     * does not change it, and the three-argument constructor leaves it false.
     */
    private boolean descending;

    public Scale(int scaleId, String name, int[] pitches, AccidentalPosition[] notePositions) {
        this(scaleId, name, pitches, notePositions, ScaleDirection.None);
    }

    /**
     * Each interval is the absolute difference between the semitone values of neighbouring notes.
     * A note is picked from Semitone.Companion.getNotes() by pitch modulo 7 and given the
     * accidental that getAccidentalAt(i) finds for index i. The final entry closes the octave:
     * when ascending it is the distance from the last value to 12, so a last value of 11 gives 1;
     * when descending it is the last value itself.
     */
    private void computeIntervals(int[] pitches) {
        intervals = new int[pitches.length];

        Semitone prev = Semitone.Companion.getNotes()[pitches[0] % 7];

        for (int i = 1; i < pitches.length; i++) {
            Accidental acc = getAccidentalAt(i);
            Semitone current = Semitone.Companion.getNotes()[pitches[i] % 7];

            // Default is turned into null before ReplaceAccidental, so a note without an
            // alteration gets a null accidental.
            Accidental newAcc = acc != Accidental.Default ? acc : null;
            current = current.ReplaceAccidental(newAcc);


            int diff = Math.abs(prev.getValue() - current.getValue());

            // For a descending scale the first step is measured as the absolute value of diff
            // minus 12, so a difference of 1 becomes 11.
            if (i == 1 && isDescending()) {
                diff -= 12;
                diff = Math.abs(diff);
            }

            getIntervals()[i - 1] = diff;

            prev = current;
        }

        if (!isDescending()) {
            getIntervals()[pitches.length - 1] = Math.abs(prev.getValue() - 12);
        } else {
            getIntervals()[pitches.length - 1] = Math.abs(prev.getValue());
        }
    }

    /**
     * For a given pitch, tries to find the note
     *
     * @param pitch the note
     * @return AccidentalPosition with the scale's accidental if the note is included in this scale, with the default accidental otherwise
     */
    public AccidentalPosition findNote(int pitch) {
        // The % 12 leaves negative pitches negative, and the result is compared with the raw
        // stored pitches. Example: pitch 14 becomes 2; a stored 2 gives position 2 with the
        // scale's accidental, otherwise position 2 with Accidental.Default.
        int convertedPitch = pitch % 12;

        for (int note : this.pitches) {
            if (note == convertedPitch) {
                return new AccidentalPosition(note, this.getAccidental());
            }
        }
        return new AccidentalPosition(convertedPitch);
    }

    public void setScaleId(int scaleId) {
        this.scaleId = scaleId;
    }

    /**
     * Shallow copy, so the arrays, semitones and note positions are shared with the source; copy()
     * returns exactly this.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // won't hit this
        }
        return null;
    }

    /**
     * Needs semitones to be set; each call creates new position objects.
     */
    public AccidentalPosition[] buildPositions() {
        AccidentalPosition[] positions = new AccidentalPosition[this.getSemitones().length];

        for (int i = 0; i < positions.length; i++) {
            positions[i] = this.getSemitones()[i].ToAccidentalPosition();

            if (this.isDescending())
                positions[i].setValue(positions[i].getValue() + 7);
            else
                positions[i].setValue(positions[i].getValue());

            // Values are kept moving in one direction by whole sevens. When ascending, a value
            // lower than the one before it gets 7 added, so 5, 6, 0, 1 become 5, 6, 7, 8. When
            // descending, every value starts 7 higher, and one that is higher than the one before
            // it loses 7.
            if (i > 0) {
                if (this.isDescending()) {
                    if (positions[i - 1].getValue() < positions[i].getValue())
                        positions[i].setValue(positions[i].getValue() - 7);
                } else {
                    if (positions[i - 1].getValue() > positions[i].getValue())
                        positions[i].setValue(positions[i].getValue() + 7);
                }
            }
        }

        return positions;
    }

    public Scale copy()
    {
        return (Scale) this.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (obj instanceof Scale) {
            Scale other = (Scale) obj;
            // Equal when the semitones arrays match element by element; name, id and direction are
            // ignored, and two scales with null semitones are equal.
            return Arrays.equals(this.semitones, other.getSemitones());
        }


        return false;
    }

    public AccidentalPosition[] getNotesWithAccidentals() {
        AccidentalPosition[] notesWithAccidentals = new AccidentalPosition[this.pitches.length];

        for (int i = 0; i < this.pitches.length; i++) {
            // Looks up the accidental by the index i, reduced modulo 12, against note position
            // values rather than by the pitch itself; a null result becomes Accidental.Default.
            Accidental accidental = getAccidentalAt(i);

            if (accidental == null) {
                accidental = Accidental.Default;
            }

            notesWithAccidentals[i] = new AccidentalPosition(this.pitches[i], accidental);
        }

        return notesWithAccidentals;
    }

    /**
     * This constructor sets no name, note positions, intervals or semitones. getCategories and
     * getAccidentalAt throw until those are set.
     */
    public Scale(Semitone base, Accidental accidental, int[] pitches) {
        this.base = base;
        this.setAccidental(accidental);
        this.pitches = pitches;
    }

    public AccidentalPosition[] getNotePositions() {
        return notePositions;
    }

    public Scale getParentScale() {
        return parentScale;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setNotePositions(AccidentalPosition[] notePositions) {
        this.notePositions = notePositions;

    }

    public Scale(int scaleId, String name, int[] pitches, AccidentalPosition[] notePositions, ScaleDirection direction) {
        this.scaleId = scaleId;

        // For these two names a 0 at index 3 is replaced with 3, which writes into the caller's
        // array; their pitches must have at least four entries.
        if ((name.equals("Raga Suha Kanada") || name.equals("Maqam Nahawand")) && pitches[3] == 0) {
            pitches[3] = 3;
        }

        this.name = name;
        this.pitches = pitches;
        this.notePositions = notePositions;
        this.direction = direction;

        // Direction is decided only by the first two pitches, so pitches needs at least two
        // entries. notePositions and this flag must be set before computeIntervals, which reads
        // both.
        this.descending = this.pitches[0] > this.pitches[1];

        // Any failure while computing intervals, such as null note positions or a negative pitch
        // whose % 7 is negative, is rethrown with the scale's name and id.
        try {
            computeIntervals(pitches);
        } catch (Exception e) {
            throw new RuntimeException("Invalid notes: " + name + " " + scaleId, e);
        }
    }

    public void setSemitones(Semitone[] semitones) {
        this.semitones = semitones;
    }


    public Accidental getAccidental() {
        return accidental;
    }

    public Semitone getTonic() {
        return tonic;
    }

    public void setParentScale(Scale parentScale) {
        this.parentScale = parentScale;

    }

    public Semitone[] getSemitones() {
        return semitones;
    }

    /**
     * Puts the tonic's string form and a space in front when a tonic is set; otherwise returns
     * only the name.
     */
    public String getDisplayName() {
        return (this.tonic == null ? "" : tonic + " ") + this.name;
    }

    public int getScaleId() {
        return scaleId;
    }

    public int[] getIntervals() {
        return intervals;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Copies references, not contents, of name, intervals, semitones, note positions, pitches and
     * direction; the id, tonic, accidental, uuid, parent scale and descending flag keep this
     * scale's values.
     */
    public void copyFrom(Scale other) {
        name = other.getName();
        intervals = other.getIntervals();
        semitones = other.getSemitones();
        notePositions = other.getNotePositions();
        pitches = other.getNotes();
        direction = other.getDirection();
    }

    /**
     * Returns the stored pitches array itself, unlike getPitches, which rebuilds values from the
     * semitones.
     */
    public int[] getNotes() {
        return pitches;
    }

    public ScaleDirection getDirection() {
        return direction;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * True when every semitone has a null accidental; an empty semitones array also gives true.
     */
    public boolean hasNoAccidentals() {
        boolean noAccidentals = true;
        for (Semitone semitone : getSemitones()) {
            if (semitone.getAccidental() != null) {
                noAccidentals = false;
                break;
            }
        }
        return noAccidentals;
    }

    public void setTonic(Semitone value) {
        tonic = value;
    }

    public void setDirection(ScaleDirection value) {
        direction = value;
    }

    public ArrayList<Integer> getCategories() {
        ArrayList<Integer> categories = new ArrayList<Integer>();
        // Category 1 when scaleId is among the ids from ScaleService.constants.getBasicScaleIds(),
        // which are boxed and turned into a list so contains can be used.
        if (ArrayUtils.toArrayList(ArrayUtils.toWrapperArray(ScaleService.constants.getBasicScaleIds())).contains(scaleId)) {
            categories.add(1);
        }
        // Name matching ignores case, and a scale can get several categories: a name containing
        // both jazz and blues gives 2 and 3. Needs name to be set.
        String scaleName = name.toLowerCase();
        if (scaleName.contains("jazz") || scaleName.contains("bebop")) {
            categories.add(2);
        }
        if (scaleName.contains("blues")) {
            categories.add(3);
        }

        if (scaleName.contains("maqam")) {
            categories.add(4);
        }

        if (scaleName.contains("raga") || scaleName.contains("mela")) {
            categories.add(5);
        }

        // Fallback category when no other one applies
        if (categories.isEmpty()) {
            categories.add(6);
        }

        return categories;
    }

    public void setAccidental(Accidental value) {
        accidental = value;
    }


    /**
     * Both sides are reduced modulo 12, and the scale side comes from getPitches(), so semitones
     * must be set. A negative input keeps a negative remainder and never matches; an empty input
     * returns true.
     */
    public boolean containsPitches(Integer[] pitches) {
        int[] scalePitches = getPitches();

        for (int i = 0; i < pitches.length; i++) {
            int pitch = pitches[i] % 12;

            boolean found = false;
            for (int j = 0; j < scalePitches.length; j++) {
                if (pitch == scalePitches[j] % 12) {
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

    public Accidental getAccidentalAt(int pitch) {

        // Returns the accidental of the first note position whose value equals the reduced
        // argument; notePositions must be set.
        pitch %= 12;

        for (AccidentalPosition position : notePositions) {
            if (position.getValue() == pitch) {
                return position.getAccidental();
            }
        }

        return Accidental.Default;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * With null it counts semitones that have no accidental. With a flat or sharp kind it adds up
     * getAccidentalOffset of every semitone of that kind rather than counting them. An accidental
     * that NoteNameFormatter treats as neither flat nor sharp yields 0.
     */
    public int countAccidentals(Accidental accidental) {
        Semitone[] semitones = getSemitones();

        int total = 0;
        for (Semitone semitone : semitones) {
            if (accidental == null) {
                if (semitone.getAccidental() == accidental) {
                    total++;
                }
            } else if (NoteNameFormatter.isFlat(accidental)) {
                if (NoteNameFormatter.isFlat(semitone.getAccidental())) {
                    total += NoteNameFormatter.getAccidentalOffset(semitone.getAccidental());
                }
            } else if (NoteNameFormatter.isSharp(accidental)) {
                if (NoteNameFormatter.isSharp(semitone.getAccidental())) {
                    total += NoteNameFormatter.getAccidentalOffset(semitone.getAccidental());
                }
            }
        }

        return total;
    }

    /**
     * Counts the input pitches whose class is in the scale, each at most once. Returns true only
     * when there are exactly as many inputs as semitones and at most one of them misses. Example:
     * seven inputs against a seven-note scale with six matches give true; six inputs give false
     * whatever matches.
     */
    public boolean matchesPitchClasses(Integer[] pitches) {
        int[] scalePitches = getPitches();

        int matches = 0;

        for (int pitch : pitches) {
            for (int scalePitch : scalePitches) {
                if (pitch % 12 == scalePitch % 12) {
                    matches++;
                    break;
                }
            }
        }

        return pitches.length == getSemitones().length && matches >= getSemitones().length - 1;
    }

    public boolean isDescending() {
        return descending;
    }

    /**
     * Builds values from the semitones, wrapping by 12 so they keep moving in the scale's
     * direction. Ascending values 9, 11, 0, 2 become 9, 11, 12, 14; descending values start 12
     * higher and lose 12 whenever one would rise.
     */
    public int[] getPitches() {
        int pitches[] = new int[getSemitones().length];

        for (int i = 0; i < pitches.length; i++) {
            if (isDescending()) {
                pitches[i] = semitones[i].getValue() + 12;
            } else {
                pitches[i] = semitones[i].getValue();
            }

            if (i > 0) {
                if (isDescending()) {
                    if (pitches[i - 1] < pitches[i]) {
                        pitches[i] = pitches[i] - 12;
                    }
                } else {
                    if (pitches[i - 1] > pitches[i]) {
                        pitches[i] = pitches[i] + 12;
                    }
                }
            }
        }

        return pitches;
    }


    /**
     * Checks if the current scale contains the specified pitches. Checks values mod12
     *
     * @param pitches the pitches to check
     * @return true is pitches are in the current scale, false otherwise
     */
    public boolean containsPitchClasses(int[] pitches) {
        for (int i = 0; i < pitches.length; i++) {
            boolean found = false;
            for (int j = 0; j < getSemitones().length; j++) {

                // Negative inputs are moved into 0 to 11, so -1 becomes 11, unlike
                // containsPitches; an empty input returns true, and semitones must be set.
                int pitch = pitches[i] % 12;
                if (pitch < 0) {
                    pitch += 12;
                }

                if (pitch == getSemitones()[j].getValue() % 12) {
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
}
