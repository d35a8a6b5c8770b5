/*
 * Draws a music staff with a clef, note heads, accidentals and ledger lines on an Android View,
 * for a chord (staveType 1), a whole scale (2 and 4), one note of a scale (3) or an empty staff
 * (5). The public setters choose staveType, load or copy the notes, derive octaveOffset, build one
 * TouchState per note and invalidate. onDraw then scales to the view width, finds the baseline,
 * shifts the canvas vertically and draws. While a note head is drawn, its hit box is stored in the
 * TouchState array of the current staveMode, and onTouchEvent tests touches against those boxes to
 * play a note on the synth or, in reverse mode, select it. A confirmed single tap switches
 * staveMode between 1 (treble clef) and 2 (bass clef).
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import lib.svg.parser.SvgParser;

/**
 * Various drawing routines
 */
public class GrandStaffView extends View {
    /**
     * Static, so every instance shares them; loadPictures parses each one only while it is null,
     * but notePicture is replaced every time a note head is drawn.
     */
    static Picture notePicture, doubleSharpPicture, bassCleffPicture, trebleCleffPicture, flatPicture, sharpPicture, naturalPicture;

    /**
     * Pixels per design unit; onDraw recomputes it from the width before anything is drawn, so 0.6
     * only lasts until the first draw.
     */
    float pixelScale = 0.6f;
    /**
     * Staff step of the first note plus the clef offset, set in onDraw; every line, head and
     * accidental is placed relative to it.
     */
    int baseLine;
    /**
     * Set by the setters: 1 chord, 2 setScaleWithOctave, 3 showPartialScale, 4 showScaleStaff, 5
     * showEmptyStaff; 0 until one of them runs.
     */
    int staveType;

    /**
     * 1 draws the treble clef and 2 the bass clef; each mode keeps its own TouchState array.
     */
    int staveMode = 1;
    private boolean reverseMode = false;
    /**
     * -1 means nothing is selected; sortNotes moves it so that it still points at the same note
     * after sorting.
     */
    private int selectedIndex = -1;
    private Paint paint;

    /**
     * The only note drawn when staveType is 3.
     */
    private int activeNoteIndex = 0;
    /**
     * (octave - referenceOctave) * 7 moves firstNote and lastNote by whole octaves of seven staff
     * steps.
     */
    private int octave = 4, referenceOctave = 4;
    /**
     * Subtracted from every note value, so a negative offset raises the notes on the staff.
     */
    private int octaveOffset = 4;
    /**
     * A hit box is canvas width / widthDivisor wide; each layout sets it before its heads are
     * drawn.
     */
    private float widthDivisor = 1;
    /**
     * Hit box bottom and top edges lie canvas height / topDivisor and / bottomDivisor below the
     * head's scaled origin.
     */
    private float topDivisor  = 4.15f, bottomDivisor = 8.85f;


    /**
     * Null until a setter runs, and again after showEmptyStaff; onDraw stops early while it is
     * null.
     */
    AccidentalPosition[] notes;
    Scale scale;

    /**
     * Parallel to notes: element i holds the hit box and pressed or locked state of notes[i] in
     * mode 1.
     */
    private TouchState[] staveModeOneStaves;
    private TouchState[] staveModeTwoStaves;
    private ChordService chordService;
    private ScaleService scaleService;
    private GestureDetector gestureDetector;
    /**
     * When false, touches never reach the gesture detector, so taps cannot switch staves.
     */
    private boolean supportStaffSwitch = true;

    public GrandStaffView(Context context, AttributeSet attr) {
        super(context, attr);
        gestureDetector = new GestureDetector(new SingleTapListener(this));

        if (VersionCheck.isSdkAbove11()) {
            UiUtils.INSTANCE.setLayerType(this, 1, null);
        }

        chordService = AppServices.getInstance().getChordService();
        scaleService = AppServices.getInstance().getScaleService();
        paint = new Paint();
        paint.setColor(Color.argb(255, 0, 0, 0));
        paint.setStrokeWidth(1);

        // Only pictures that are still null are parsed, so later instances reuse the first
        // instance's pictures.
        loadPictures(getResources());

    }

    private static void loadPictures(Resources resources) {
        if (bassCleffPicture == null) {
            bassCleffPicture = SvgParser.parse(resources, R.raw.bass_cleff).createPicture();
        }
        if (trebleCleffPicture == null) {
            trebleCleffPicture = SvgParser.parse(resources, R.raw.treble_clef).createPicture();
        }
        if (sharpPicture == null) {
            sharpPicture = SvgParser.parse(resources, R.raw.sharp).createPicture();
        }
        if (flatPicture == null) {
            flatPicture = SvgParser.parse(resources, R.raw.flat).createPicture();
        }
        if (naturalPicture == null) {
            naturalPicture = SvgParser.parse(resources, R.raw.natural).createPicture();
        }
        if (notePicture == null) {
            notePicture = SvgParser.parse(resources, R.raw.note).createPicture();
        }
        if (doubleSharpPicture == null) {
            doubleSharpPicture = SvgParser.parse(resources, R.raw.double_sharp).createPicture();
        }
    }


    /**
     * Builds a new TouchState per note for the current mode only, discarding any earlier states;
     * the other mode's array is left as it is. notes must be non-null.
     */
    private void allocateStaves() {
        if (staveMode == 1) {
            staveModeOneStaves = new TouchState[notes.length];
            for (int i = 0; i < notes.length; i++){
                staveModeOneStaves[i] = new TouchState();
            }
        }
        else {
            if (staveMode == 2) {
                staveModeTwoStaves = new TouchState[notes.length];
                for (int i = 0; i < notes.length; i++){
                    staveModeTwoStaves[i] = new TouchState();
                }
            }
        }
    }

    /**
     * Maps the design width of each layout to the view width. For example, a 520 px wide chord
     * view gets 520 / 130 = 4. For staveType 0 the previous value is kept.
     */
    private void updatePixelScale() {
        if (staveType == 1 || staveType == 5) {
            pixelScale = getWidth() / 130f;
        } else if (staveType == 2) {
            pixelScale = getWidth() / 450f;
        } else if (staveType == 3 || staveType == 4) {
            pixelScale = getWidth() / 250f;
        }
    }

    /**
     * Lays notes out left to right, 1.15 units apart. Heads use x * 300 - 300 in head space and
     * ledger lines use x * 26.4 + 47 in pixel-scale space.
     */
    private void drawMultiStave(Canvas canvas, int adjustedIndex) {
        widthDivisor =  24f;

        Accidental previousAccidental = Accidental.Default;

        int previousIndex = -1;
        for (int i = 0; i < notes.length; i++) {
            int noteIndex = notes[i].getValue() + adjustedIndex - octaveOffset;
            float x = i * 1.15f;
            // 56 head units per step times the head scale of 0.0875 is 4.9, close to the 5 units
            // between steps that drawStaffLine uses.
            float y = -(noteIndex - baseLine) * 56;
            getStaveModeArray()[i].setNotePosition(notes[i]);
            drawNoteHead(canvas, x * 300f - 300f, y, i);
            // A note on the same step as the previous note, without an accidental after one that
            // had one, gets a natural sign to cancel it; for example, F sharp followed by F.
            if (previousIndex == noteIndex - baseLine && previousAccidental != Accidental.Default && notes[i].getAccidental() == Accidental.Default) {
                drawAccidental(canvas, x, noteIndex - baseLine, Accidental.Natural);
            }
            else {
                drawAccidental(canvas, x, noteIndex - baseLine, notes[i].getAccidental());
            }

            previousIndex = noteIndex - baseLine;
            previousAccidental = notes[i].getAccidental();
            // Ledger lines go on even steps only. For noteIndex -3, Java gives -3 % 2 = -1, so
            // adjust is 1 and j takes -2 and 0; for -4, j takes -4, -2 and 0.
            if (noteIndex < 1) {
                int adjust = Math.abs(noteIndex % 2);
                for (int j = noteIndex + adjust; j < 1 + adjust; j += 2) {
                    drawLedgerLine(canvas, x * 26.4f + 47, j - baseLine);
                }
            }

            // Count above the staff: 12 gives ceil(1 - 0) = 1 line at step 12; 13 gives ceil(1.5 -
            // 1) = 1; 14 gives 2 lines at 12 and 14.
            if (noteIndex > 11) {
                String a = noteIndex + " " + baseLine;
                for (int j = 0; j < (int) Math.ceil((noteIndex - 10) / 2f - (noteIndex - 10) % 2); j++) {
                    drawLedgerLine(canvas, x * 26.4f + 47, j * 2 + 12 - baseLine);
                }
            }


        }
    }

    /**
     * Returns a new list on each call, in the order of notes, so callers may remove from it.
     */
    private ArrayList<AccidentalPosition> getNonDefaultAccidentals() {
        ArrayList<AccidentalPosition> alteredNotes = new ArrayList<>();
        for (int i = 0; i < notes.length; i++) {
            if (notes[i].getAccidental() != Accidental.Default) {
                alteredNotes.add(notes[i]);
            }
        }
        return alteredNotes;
    }

    /**
     * May return null when the current mode's array has not been built yet.
     */
    private TouchState[] getStaveModeArray() {
        return staveMode == 1 ? staveModeOneStaves : staveModeTwoStaves;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updatePixelScale();

        // Draws the lines and clef at offset 0 before the null check, so an empty staff still
        // shows.
        if (staveType == 5) {
            drawStaffLines(canvas, 0);
        }
        if (notes == null) {
            return;
        }


        // we need this in ascending order
        if (staveType == 1) {
            // Chords are sorted so notes[0] is the lowest and the last note the highest;
            // firstNote, lastNote and the accidental pairing rely on this.
            sortNotes();
        }


        // Only the conditional is in parentheses: the first value is lowered by 7 for types 2 and
        // 3 and for a descending type 4, then adjustForMode maps it. scale.isDescending() is
        // reached only when staveType is 4. For a chord in mode 1 whose lowest value is 6, the
        // result is -7.
        int adjustedIndex = adjustForMode(notes[0].getValue() + (staveType == 2 || staveType == 3 || (staveType == 4 && scale.isDescending()) ? -7 : 0));
        int lastNote = notes[notes.length - 1].getValue() + (octave - referenceOctave) * 7 + adjustedIndex;
        int firstNote = notes[0].getValue() + (octave - referenceOctave) * 7 + adjustedIndex;
        baseLine = computeClefOffset(octave) + notes[0].getValue() + adjustedIndex;
        // Must run before any drawing, because its translate moves the lines, clef and notes
        // together.
        clampToStaff(canvas, lastNote, firstNote);

        drawStaffLines(canvas, baseLine);

        if (staveType == 1) {
            widthDivisor =  8f;
            ArrayList<AccidentalPosition> list = getNonDefaultAccidentals();
            int listSize = list.size();
            // Parity of the number of accidentals; it shifts where the accidental columns start.
            int accidentalCount = listSize % 2;
            // Heads move 75 units right per accidental and are unshifted at five; two accidentals
            // give -225.
            int alphaOffset = listSize * 75 - 75 * 5;
            float leftOffset = listSize * 6.5f + -39;
            // With fewer than six accidentals: -1 + 0.25n - 0.35 when n is odd. For n = 3 that is
            // -0.6; an even n gets +0.20 below.
            float accidentalHorizontalOffset = (listSize > 7 ? 0.90f : 0.15f);


            if (listSize < 6) {
                accidentalHorizontalOffset = (-1 + listSize * 0.25f) - accidentalCount * 0.35f;
            }

            if (accidentalCount == 0) {
                accidentalHorizontalOffset += 0.20f;
            }
            // Starts far below any note so the first head is never indented.
            int previousIndex = -20;
            float previousIndent = 0;
            float indent = 0;
            for (int i = 0; i < notes.length; i++) {
                AccidentalPosition note = notes[i];

                int noteIndex = notes[i].getValue() + adjustedIndex - octaveOffset;

                // A head one step above an unindented head moves 130 units right so the two heads
                // do not overlap; values 0, 1, 2 give indents 0, 130, 0.
                if (note.getValue() - previousIndex == 1 && previousIndent == 0) {
                    indent = 130f;
                } else {
                    indent = 0;
                }
                float y = -(noteIndex - baseLine) * 56;
                getStaveModeArray()[i].setNotePosition(notes[i]);
                // In reverse mode only the selected note stays locked, so the red highlight
                // follows selectedIndex.
                if(reverseMode) {
                    getStaveModeArray()[i].setLocked(i == selectedIndex);
                }
                drawNoteHead(canvas, 50 + alphaOffset + indent, y, i);
                previousIndent = indent;
                previousIndex = note.getValue();
            }
            accidentalCount = getNonDefaultAccidentals().size() % 2;
            // Places accidentals from the outside in, the highest and lowest each pass, with the
            // high one 0.25 further right. accidentalCount falls by one per pass, moving each
            // inner pair 0.55 left. With three accidentals, pass one draws the outer two and pass
            // two draws the middle one once, since high equals low.
            while (!list.isEmpty()) {
                AccidentalPosition highNote = findHighestNote(list);
                AccidentalPosition lowNote = findLowestNote(list);
                int noteIndex = highNote.getValue() + adjustedIndex  - octaveOffset;
                int lowNoteIndex = lowNote.getValue() + adjustedIndex - octaveOffset;
                drawAccidental(canvas, accidentalHorizontalOffset + 0.55f + accidentalCount * 0.55f + 0.25f , noteIndex - baseLine, highNote.getAccidental());
                if (!highNote.equals(lowNote)) {
                    drawAccidental(canvas, accidentalHorizontalOffset  + 0.55f + accidentalCount * 0.55f, lowNoteIndex - baseLine, lowNote.getAccidental());
                }
                list.remove(highNote);
                // When one element was left, high and low are the same note and the list is
                // already empty.
                if (!list.isEmpty()) {
                    list.remove(lowNote);
                }
                accidentalCount--;
            }
            // Uses the indent of the last head drawn: 84 when it was not indented, 94 when it was.
            float legerCorrection = indent / 130f * 10 + 75 + 9;
            if (firstNote < 1) {
                int adjust = Math.abs(firstNote % 2);
                for (int i = firstNote + adjust; i < 1 + adjust; i += 2) {
                    drawLedgerLine(canvas, leftOffset + legerCorrection, i - baseLine);
                }
            }
            if (lastNote > 11) {
                int iter = (int) Math.ceil((lastNote - 10)/2f - (lastNote - 10)%2);
                String a = "Last Note: " + lastNote + " " + baseLine + " " + iter;

                for (int i = 0; i < iter; i++) {
                    drawLedgerLine(canvas, leftOffset + legerCorrection, i * 2 + 12 - baseLine);
                }
            }

        } else if (staveType == 2 || staveType == 4) {
            drawMultiStave(canvas, adjustedIndex);
        }
        else if (staveType == 3) {
            drawSingleStave(canvas, adjustedIndex);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // The detector's onDown answers true, so the rest of a gesture comes back here and a
        // single tap can switch between one and two staves.
        boolean tapped = supportStaffSwitch && gestureDetector.onTouchEvent(e);
        // 0 when the current mode's array is missing, so the loops below do nothing.
        int staveNumber = getStaveModeArray() == null ? 0 : getStaveModeArray().length;


        switch (e.getAction()) {
            // Only the first stave hit is handled. Normal mode clears dragging and starts that
            // note. Reverse mode unlocks each stave checked so far and selects the hit one.
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < staveNumber; i++) {
                    if (!reverseMode) {
                        getStaveModeArray()[i].setDragging(false);

                        if (hitTestStave(i, e)) {
                            setNotePressed(true, i);
                            return true;
                        }
                    } else {
                        getStaveModeArray()[i].setLocked(false);
                        if (hitTestStave(i, e)) {
                            selectIndex(i);
                            return true;
                        }
                    }
                }
                break;
            // Any movement while a note is held stops it, so a note sounds only until the finger
            // moves.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < staveNumber; i++) {
                    if (getStaveModeArray()[i].isDragging()) {
                        if (!reverseMode) {
                            setNotePressed(false, i);
                        }
                        return true;
                    }
                }

                break;
            // Releases the note under the lifting finger; in reverse mode the touch is consumed
            // without sound.
            case MotionEvent.ACTION_UP:

                for (int i = 0; i < staveNumber; i++) {
                    if (hitTestStave(i, e)) {
                        if (!reverseMode) {
                            setNotePressed(false, i);
                        }
                        return true;
                    }
                }
                break;
        }
        // Without a hit, the result depends on the gesture detector, which keeps taps flowing back
        // here.
        return tapped;
    }

    /**
     * Reparses the note SVG on every call; the pressed version is drawn with red via
     * parseWithColors. Because the field is static, the change affects every instance.
     */
    void setNoteSvg(boolean pressed) {
        notePicture = (pressed ? SvgParser.parseWithColors(getResources(),
                R.raw.note, 0xFF131516, Color.RED) : SvgParser.parse(getResources(),
                R.raw.note)).createPicture();
    }

    public void setReverseMode(boolean reverseMode) {
        this.reverseMode = reverseMode;
    }
    /**
     * Unlike selectIndex, does not redraw.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setSupportStaffSwitch(boolean supportStaffSwitch) {
        this.supportStaffSwitch = supportStaffSwitch;
    }

    public void setStaveMode(int staveMode) {
        this.staveMode = staveMode;

        // Redraws only once notes have been set; the new mode's touch states are built first.
        if (notes == null) {
            return;
        }
        allocateStaves();
        invalidate();
    }

    /**
     * Inner class: it reads the outer view's staveMode directly and switches it through view.
     */
    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        GrandStaffView view;

        public SingleTapListener(GrandStaffView view) {
            this.view = view;
        }

        /**
         * Fires only once the tap cannot become a double tap; mode 1 becomes 2 and any other mode
         * becomes 1.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (staveMode == 1) {
                view.setStaveMode(2);
            }
            else {
                view.setStaveMode(1);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Draws only notes[activeNoteIndex], at the horizontal place it would have in the full scale;
     * the index must be below notes.length.
     */
    private void drawSingleStave(Canvas canvas, int adjustedIndex) {
        int noteIndex = notes[activeNoteIndex].getValue() + adjustedIndex - octaveOffset;
        float x = activeNoteIndex * 1.15f;
        float y = -(noteIndex - baseLine) * 56;
        getStaveModeArray()[activeNoteIndex].setNotePosition(notes[activeNoteIndex]);
        drawNoteHead(canvas, x * 300f - 300f, y, activeNoteIndex);
        drawAccidental(canvas, x, noteIndex - baseLine, notes[activeNoteIndex].getAccidental());
        // Works relative to baseLine: a difference of -3 gives mod -1, so i takes -2 and 0.
        if (noteIndex < 2) {
            String a = noteIndex + " " + baseLine;
            int mod = (noteIndex - baseLine) % (2);
            for (int i = noteIndex - baseLine - mod; i <= 0 - mod; i += 2) {
                drawLedgerLine(canvas, x * 26.4f + 47, i);
            }
        }

        if (noteIndex > 11) {
            String a = noteIndex + " " + baseLine;

            for (int i = 0; i < (int) Math.ceil((noteIndex - 10) / 2f - (noteIndex - 10) % 2); i++) {
                drawLedgerLine(canvas, x * 26.4f + 47, i * 2 + 12 - baseLine);
            }
        }
    }

    /**
     * Reads the locked state from the current mode's array, so it must already be built.
     */
    public boolean isStaveSelected(int noteIndex) {
        return getStaveModeArray()[noteIndex].isLocked();
    }

    /**
     * Five lines on steps 2, 4, 6, 8 and 10, shifted by the offset.
     */
    private void drawStaffLines(Canvas canvas, int adjustedIndex) {
        for (int i = 1; i < 6; i++) {
            drawStaffLine(canvas, i * 2 - adjustedIndex);
        }
        drawClef(canvas);
    }

    /**
     * The list must be non-empty; on ties the earlier element wins.
     */
    private AccidentalPosition findLowestNote(ArrayList<AccidentalPosition> list) {
        AccidentalPosition lowestNote = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (lowestNote.getValue() > list.get(i).getValue()) {
                lowestNote = list.get(i);
            }
        }
        return lowestNote;
    }
    /**
     * The start is -14 for chords, or -8 in mode 1 and 0 in mode 2 otherwise. Each octave from 3
     * up to originalOctave adds 7 for chords, or 4 in mode 1 and 6 in mode 2 otherwise. A chord at
     * octave 4 gives -14 + 14 = 0; octaves below 3 add nothing.
     */
    private int computeClefOffset(int originalOctave) {
        int octaveStepSpan = 7;
        int baseLine = staveMode == 1 ? (staveType == 1 ? -14 : -8) : (staveType == 1 ? -14 : 0);

        int result = baseLine;
        if (staveType != 1) {
            octaveStepSpan = staveMode == 1 ? 4 : 6;
        }
        for (int i = 3; i <= originalOctave; i++) {
            result += octaveStepSpan;
        }
        return result;
    }

    /**
     * Sorts ascending by value, then finds the selected note again with indexOf, which returns the
     * first equal element.
     */
    private void sortNotes() {
        final AccidentalPosition note = selectedIndex > -1 && selectedIndex < notes.length ? notes[selectedIndex] : null;
        Arrays.sort(notes, new Comparator<AccidentalPosition>() {
            private int sort(AccidentalPosition one, AccidentalPosition two) {
                return one.getValue() > two.getValue() ? 1 : one.getValue() < two.getValue() ? -1 : 0;
            }
            @Override
            public int compare(
                    AccidentalPosition one, AccidentalPosition two) {
                return sort(one, two);
            }
        });
        if (note != null) {
            setSelectedIndex(Arrays.asList(notes).indexOf(note));
        }
    }

    /**
     * Called from touch handling; redraws so the lock highlight moves.
     */
    private void selectIndex(int number) {
        this.selectedIndex = number;
        this.invalidate();
    }


    public void setScaleWithOctave(int originalOctave, Scale scale) {
        this.staveType = 2;
        this.scale = scale;
        notes = scaleService.getNotesOnStaff(scale);

        allocateStaves();
        // Mode 2 measures octaves from 3. In mode 1, octave 5 gives (4 - 5) * 7 = -7, raising
        // every note seven steps.
        this.referenceOctave = staveMode == 2 ? 3 : 4;
        this.octaveOffset =  (referenceOctave - originalOctave) * 7;
        octave = originalOctave;

        invalidate();
    }

    /**
     * Fixes octave 4 with no offset; referenceOctave keeps whatever a previous setter left.
     */
    public void showScaleStaff(Scale scale) {
        this.staveType = 4;
        this.scale = scale;
        notes = scaleService.getNotesOnStaff(scale);
        allocateStaves();
        octaveOffset =  0;
        octave = 4;
        invalidate();
    }

    public void showPartialScale(Scale scale, int previousNoteIndex, int octave) {
        this.staveType = 3;
        this.notes = scaleService.getNotesOnStaff(scale);
        // With -1, the previous scale and active note are kept, and clampToStaff still reads that
        // earlier scale.
        if (previousNoteIndex != -1) {
            this.scale = scale;
            this.activeNoteIndex = previousNoteIndex;
        }

        allocateStaves();

        octaveOffset =  (referenceOctave - octave) * 7;
        this.octave = octave;

        invalidate();
    }

    public void setChord(int originalOctave, Chord chord) {
        setNotesWithOctave(chord, chordService.getChordDegrees(scaleService, chord), originalOctave);
    }

    /**
     * Octave 4 matches referenceOctave, so octaveOffset is 0.
     */
    public void setNotes(Chord chord, AccidentalPosition[] accidentalPositions) {
        setNotesWithOctave(chord, accidentalPositions, 4);
    }
    /**
     * Copies into a new array so sortNotes reorders this view's array, not the caller's; the
     * elements themselves are shared.
     */
    public void setNotesWithOctave(Chord chord, AccidentalPosition[] accidentalPositions, int originalOctave) {
        this.staveType = 1;
        this.notes = new AccidentalPosition[accidentalPositions.length];
        System.arraycopy(accidentalPositions, 0, this.notes, 0, accidentalPositions.length);

        this.referenceOctave = 4;

        octaveOffset = (referenceOctave - originalOctave) * 7;
        octave = originalOctave;
        allocateStaves();
        invalidate();
    }

    /**
     * The touch arrays are left as they are; onDraw draws lines and clef only.
     */
    public void showEmptyStaff() {
        this.staveType = 5;
        this.notes = null;
        invalidate();
    }

    /**
     * Mode 1 gives -7 when the value is above 5, else 0. Mode 2 gives 5 for 0 or 1, else -2.
     * Reverse mode always gives 0.
     */
    int adjustForMode(int a) {
        if (staveMode == 1) {
            a = a > 5 ? -7 : 0;
        }
        else if (staveMode == 2) {
            a = a >= 0 && a <= 1 ? 5 : -2;
        }
        if(reverseMode) {
            a = 0;
        }
        return a;
    }

    /**
     * The clef moves with baseLine: treble 50 * 0.1 = 5 units per step and bass 3.15 * 1.6 = 5.04,
     * matching the spacing of the staff lines.
     */
    void drawClef(Canvas canvas) {
        canvas.save();
        if (staveMode == 1) {
            canvas.scale(0.1f * pixelScale, 0.1f * pixelScale);
            canvas.translate(0, 50 * baseLine);
            canvas.drawPicture(trebleCleffPicture);
        } else if (staveMode == 2) {
            canvas.scale(1.6f * pixelScale, 1.6f * pixelScale);
            canvas.translate(-228,  3.15f * baseLine - 522);
            canvas.drawPicture(bassCleffPicture);
        }
        canvas.restore();
    }

    /**
     * Moves the canvas one pixel at a time until the outermost ledger line sits margin pixels from
     * the top, or from the bottom for low notes. If no ledger lines apply, it only moves up when
     * the top staff line lies below margin. A branch that ends with adjust 0 falls through to the
     * next check.
     */
    private void clampToStaff(Canvas canvas, int lastNote, int firstNote) {
        int adjust = 0;
        if ((staveType == 2 || staveType == 3 || staveType == 4) && scale.isDescending()) {
            int a = lastNote;
            lastNote = firstNote;
            firstNote = a;
        }
        float margin = 10 * pixelScale + 10;
        if (lastNote > 11) {
            lastNote -= 10;
            // The y of the last ledger line drawn above the staff, using the same count as onDraw.
            float a = (68 - (((int) Math.ceil((lastNote) / 2f - (lastNote) % 2) - 1) * 2 + 12 - baseLine) * 5f) * pixelScale;
            if (a > margin) {
                while (adjust + a > margin) {
                    adjust--;
                }
            }
            else if (a < margin) {
                while (adjust + a < margin) {
                    adjust++;
                }
            }
            if (adjust != 0) {
                canvas.translate(0, adjust);
                return;
            }
        }
        if (firstNote < 1) {
            // The lowest ledger step is firstNote + |firstNote % 2|.
            float a = (68 - (firstNote + Math.abs(firstNote % 2) - baseLine) * 5) * pixelScale;
            if (a < canvas.getHeight() - margin) {
                while (adjust + a < canvas.getHeight() - margin) {
                    adjust++;
                }
            }
            else if (canvas.getHeight() - margin < a) {
                while (adjust + a > canvas.getHeight() - margin) {
                    adjust--;
                }
            }
            if (adjust != 0) {
                canvas.translate(0, adjust);
                return;
            }
        }
        float a = (68 - (10 - baseLine) * 5) * pixelScale;
        if (a > margin) {
            while (adjust + a > margin) {
                adjust--;
            }
            canvas.translate(0, adjust);
        }
    }

    /**
     * Plays note number pitch + 12 * octave on channel 0 at velocity 120; pitch 0 at octave 4
     * gives 48. Redraws so the head turns red or back.
     */
    private void setNotePressed(boolean pressed, int index) {
        getStaveModeArray()[index].setDragging(pressed);
        int note = getStaveModeArray()[index].getNotePosition().getPitch();
        if (pressed) {
            AppServices.getInstance().getSynthPlayer().noteOn( 0,  note + 12 * this.octave, 120);
        } else {
            AppServices.getInstance().getSynthPlayer().noteOff(0, note + 12 * this.octave);
        }
        invalidate();
    }

    /**
     * The four TouchState values are used as left, right, top and bottom, in the order
     * drawNoteHead fills them.
     */
    private boolean hitTestStave(int index, MotionEvent e) {
        return e.getX() >= getStaveModeArray()[index].getStartX() && e.getX() <= getStaveModeArray()[index].getStartY() && e.getY() >= getStaveModeArray()[index].getEndX() && e.getY() <= getStaveModeArray()[index].getEndY();
    }

    /**
     * The list must be non-empty; on ties the earlier element wins.
     */
    private AccidentalPosition findHighestNote(ArrayList<AccidentalPosition> list) {
        AccidentalPosition highestNote = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (highestNote.getValue() < list.get(i).getValue()) {
                highestNote = list.get(i);
            }
        }
        return highestNote;
    }

    /**
     * Steps are 5 units apart: offset 2 at pixelScale 4 gives (68 - 10) * 4 = 232 px. Any
     * staveType outside 1 to 5 throws, but onDraw returns before drawing while staveType is 0,
     * because notes is still null.
     */
    void drawStaffLine(Canvas canvas, int commonOffset) {
        float totalLineLength;
        if (staveType == 1 || staveType == 5) {
            totalLineLength = 150;
        }
        else if (staveType == 2 || staveType == 3 || staveType == 4) {
            totalLineLength = 450;
        }
        else {
            throw new RuntimeException("Incrorect type:" + staveType);
        }
        float y = (68 - commonOffset * 5) * pixelScale;
        canvas.save();
        canvas.drawLine(0, y, totalLineLength * pixelScale, y, paint);
        canvas.restore();
    }

    /**
     * A 24-unit segment starting at x, on the given step.
     */
    void drawLedgerLine(Canvas canvas, float x, int notePosition) {
        float y = (68f - notePosition * 5f) * pixelScale;
        canvas.save();
        canvas.drawLine(x * pixelScale, y, (x + 24f) * pixelScale, y, paint);
        canvas.restore();
    }

    /**
     * Draws in head space (0.0875 * pixelScale) and records the hit box in pixels from the head's
     * scaled origin. The right edge is left + width / widthDivisor; bottomDivisor is larger than
     * topDivisor, so endX lies above endY.
     */
    void drawNoteHead(Canvas canvas, float x, float y, int index) {
        canvas.save();

        float width = 430;
        float height = 292;

        float scale = 0.0875f;

        canvas.scale(scale * pixelScale, scale * pixelScale);
        x += width;
        y += height;
        canvas.translate(x, y);
        float left = (x + width) * scale;
        getStaveModeArray()[index].setStartX(pixelScale * left);
        getStaveModeArray()[index].setStartY(left * pixelScale + canvas.getWidth() / widthDivisor );
        float top = (y + height) * scale;
        getStaveModeArray()[index].setEndY(pixelScale * top + canvas.getHeight() / topDivisor);

        getStaveModeArray()[index].setEndX(top * pixelScale + canvas.getHeight() / bottomDivisor);


        // Red while locked in reverse mode, otherwise while held.
        setNoteSvg(reverseMode ? getStaveModeArray()[index].isLocked() : getStaveModeArray()[index].isDragging());
        canvas.drawPicture(notePicture);
        canvas.restore();
    }

    /**
     * Takes x in layout units and y in staff steps. Each glyph scale keeps about 5 units per step:
     * 1.7 * 2.95, 0.3 * 16.5 and 0.2 * 25. Double and triple flats repeat the flat 2 or 3 units
     * apart, and Default draws nothing.
     */
    void drawAccidental(Canvas canvas, float x, float y, Accidental accidental) {
        canvas.save();

        switch (accidental) {
            case DoubleFlat:

                drawScaledPicture(canvas, x * 15.4f - 72, -y * 2.95f - 404, 1.7f, flatPicture);
                drawScaledPicture(canvas, x * 15.4f - 69, -y * 2.95f - 404, 1.7f, flatPicture);
                break;
            case TripleFlat:
                drawScaledPicture(canvas, x * 15.4f - 71, -y * 2.95f - 404, 1.7f, flatPicture);
                drawScaledPicture(canvas, x * 15.4f - 69, -y * 2.95f - 404, 1.7f, flatPicture);
                drawScaledPicture(canvas, x * 15.4f - 67, -y * 2.95f - 404, 1.7f, flatPicture);
                break;
            case Flat:
                canvas.scale(1.7f * pixelScale, 1.7f * pixelScale);
                canvas.translate(x * 15.4f - 70, -y * 2.95f - 404);
                canvas.drawPicture(flatPicture);
                break;
            case DoubleSharp:
                drawScaledPicture(canvas, x * 15.4f - 95, -y * 2.95f - 405, 1.7f, doubleSharpPicture);
                break;
            case TripleSharp:
                drawScaledPicture(canvas, x * 15.4f - 94, -y * 2.95f - 405, 1.7f, doubleSharpPicture);
                drawScaledPicture(canvas, x * 87.5f + 52, -y * 16.5f + 90, 0.3f, sharpPicture);
                break;
            case Sharp:
                drawScaledPicture(canvas, x * 87.5f + 70, -y * 16.5f + 90, 0.3f, sharpPicture);
                break;
            case Natural:
                canvas.scale(0.2f * pixelScale, 0.2f * pixelScale);
                canvas.translate( x * 131 + 220, -y * 25 + 286);
                canvas.drawPicture(naturalPicture);
                break;
        }

        canvas.restore();
    }

    /**
     * The save and restore keep this glyph's scale and translate from affecting later drawing.
     */
    private void drawScaledPicture(Canvas canvas, float x, float y, float scale, Picture picture) {
        canvas.save();
        canvas.scale(scale * pixelScale, scale * pixelScale);
        canvas.translate(x, y);
        canvas.drawPicture(picture);
        canvas.restore();
    }
}
