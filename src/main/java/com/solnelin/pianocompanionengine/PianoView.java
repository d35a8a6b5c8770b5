/*
 * A FrameLayout that inflates a piano of four octave rows, each with twelve key views, and turns
 * key touches into octave and semitone pairs. In large mode a touch sends a synth note on press
 * and a note off on release. Otherwise a release can play the current formula, then fires a click
 * that reaches listeners through notifyKeyPressed. In reverse mode that click also toggles the key
 * in formulaWithOctaves, and formula is rebuilt from it relative to the lowest held octave.
 * Chords, scales and raw formulas are drawn by highlightFormula, which clears every key, marks
 * each note, adds labels in large mode and can auto-scroll. Key lookups need the layout that
 * setupKeyListeners inflates from onFinishInflate; before that, findKeyView returns null.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.utils.ArrayHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class PianoView extends FrameLayout {

    /**
     * In large mode, touches press and release notes directly and highlighted keys get labels.
     * Otherwise a touch-up may play currentFormula and then performs a click.
     */
    private boolean largeMode = false;
    /**
     * Only read in setLargeMode, which passes it to each key view's setLargeMode.
     */
    private boolean toggleKeyMode = false;
    private boolean autoScroll = true;
    /**
     * In small mode, makes each touch-up play currentFormula through the synth before the click.
     */
    private boolean playingOnTap = false;
    private boolean playingNow = false;
    /**
     * When set, every reported key press also adds or removes that key in the formula lists.
     */
    private boolean reverseMode = false;
    /**
     * Limits reverse-mode toggling to two held keys.
     */
    private boolean lite = false;
    /**
     * Outcome of the last toggleKey, exposed by getKeyAllowed.
     */
    private boolean keyAllowed = true;
    /**
     * Root semitone value, compared with each pitch modulo 12 by setRootIndex.
     */
    private int chordRoot = 0;
    /**
     * Position in the applied pitches of the first one matching chordRoot, so the root is flagged
     * by position, not by pitch. It keeps its earlier value when no pitch matches.
     */
    private int rootIndex = -1;
    /**
     * Pitches played on tap, set by applyChord and applyFormula.
     */
    private int[] currentFormula;
    private boolean showLabels = false;
    /**
     * Note names, indexed by the position of each pitch in the chord.
     */
    private String[] labels;
    private int[] leftFingering, rightFingering;
    /**
     * Set only by applyChord(Chord). It makes highlightFormula write labels[idx] on keys in large
     * mode.
     */
    private boolean hasChordData;
    private ChordService chordService = AppServices.getInstance().getChordService();
    private ScaleService scaleService = AppServices.getInstance().getScaleService();
    /**
     * Index is the semitone counted from C. findKeyView uses key index modulo 12 to pick an entry
     * here.
     */
    private int[] keyIds = new int[]{R.id.keyC,
            R.id.keyCSharp,
            R.id.keyD,
            R.id.keyDSharp,
            R.id.keyE,
            R.id.keyF,
            R.id.keyFSharp,
            R.id.keyG,
            R.id.keyGSharp,
            R.id.keyA,
            R.id.keyASharp,
            R.id.keyB};
    /**
     * Four octave rows, so any octave index that resolves above 3 throws.
     */
    private int[] octaveIds = new int[]{
            R.id.octave0,
            R.id.octave1,
            R.id.octave2,
            R.id.octave3
    };
    /**
     * Black-key ids, used by updateKey to choose how a key is drawn.
     */
    private ArrayList<Integer> sharpKeyIds = new ArrayList<>();
    private ArrayList<OnSemitoneChangedListener> listeners = new ArrayList<>();
    /**
     * Held notes relative to the C at or below the lowest held note. Rebuilt from
     * formulaWithOctaves in the same order.
     */
    private ArrayList<Integer> formula = new ArrayList<>();
    /**
     * Absolute key numbers, octave * 12 + key, kept ascending by updateFormula.
     */
    private ArrayList<Integer> formulaWithOctaves = new ArrayList<>();

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharpKeyIds.add(R.id.keyCSharp);
        sharpKeyIds.add(R.id.keyDSharp);
        sharpKeyIds.add(R.id.keyFSharp);
        sharpKeyIds.add(R.id.keyGSharp);
        sharpKeyIds.add(R.id.keyASharp);
    }

    /**
     * Returns the field itself, so callers see later changes.
     */
    public ArrayList<Integer> getFormula() {
        return formula;
    }

    public ArrayList<Integer> getFormulaWithOctaves() {
        return formulaWithOctaves;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the piano layout into this view and attaches touch and click listeners to every
        // key.
        setupKeyListeners();
    }

    public void setAutoScroll(boolean value) {
        autoScroll = value;
    }

    /**
     * Key views are used without a null check, so this must run after the layout is inflated. Each
     * of the 48 keys is redrawn released, which also clears highlights.
     */
    public void setLargeMode(boolean enabled) {
        largeMode = enabled;


        for (int i = 0; i < octaveIds.length; i++)
            for (int j = 0; j < keyIds.length; j++) {


                PianoSingleKeyView view = findKeyView(i, j);
                view.setLargeMode(this.toggleKeyMode);
                int viewId = view.getId();
                // True only for the five black keys. They get a left margin of minus 11 dp so they
                // overlap the white key before them.
                if (!(viewId != R.id.keyCSharp && viewId != R.id.keyDSharp && viewId != R.id.keyFSharp && viewId != R.id.keyGSharp && viewId != R.id.keyASharp)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(-BaseActivity.LiteHelper.dpToPx(getContext(), 11), 0, 0, 0);
                    view.setLayoutParams(layoutParams);
                }
                refreshKey(view, false);
            }
    }

    public void setLite(boolean value) {
        lite = value;
    }

    public void addOnSemitoneChangedListener(OnSemitoneChangedListener listener) {
        listeners.add(listener);
    }

    public void setPlayingOnTap(boolean value) {
        this.playingOnTap = value;
    }

    public void setReverseMode(boolean value) {
        reverseMode = value;
    }

    public void setToggleKeyMode(boolean value) {
        toggleKeyMode = value;
    }

    private void throwInvalidOctave(int octaveIdx, int startFromOctaveIdx, int keyIdx) {
        throw new RuntimeException("Invalid octave index: " + octaveIdx + ", octave:" + startFromOctaveIdx + ", index:" + keyIdx);

    }

    /**
     * Example: pressing octave 1 key 4 stores 16, lowest octave start 12, formula [4]. Then
     * pressing octave 2 key 0 gives [16, 24] and formula [4, 12]. Releasing removes the first
     * equal value only.
     */
    private void updateFormula(int keyIdx, int octaveWhenPressed, boolean down) {
        if (!down) {
            formulaWithOctaves.remove(Integer.valueOf(octaveWhenPressed * 12 + keyIdx));
        } else {

            formulaWithOctaves.add(octaveWhenPressed * 12 + keyIdx);
        }

        // Sorting keeps formula ordered from lowest to highest after the rebuild.
        Collections.sort(formulaWithOctaves);


        Integer valueIfNull = 0;
        int minRoot = formulaWithOctaves.size() == 0 ? valueIfNull : ArrayHelper.min(formulaWithOctaves);
        minRoot = (minRoot / 12) * 12; // includes the case of no keys pressed = 0


        formula.clear();
        for (Integer note : formulaWithOctaves) {
            formula.add(note - minRoot);
        }

        // Redraws the same key pressed or released.
        setKeyState(octaveWhenPressed, keyIdx, down);
    }

    /**
     * Removes a held key or adds a free one. In lite mode, adding is refused once two notes are
     * held, and keyAllowed records the outcome.
     */
    private void toggleKey(int octaveWhenPressed, Semitone semitone) {
        int keyIndex = semitone.getValue();
        int noteInFormula = octaveWhenPressed * 12 + keyIndex;
        if (formulaWithOctaves.contains(noteInFormula)) {
            updateFormula(semitone.getValue(), octaveWhenPressed, false);
            // After a removal, this is true only in lite mode with fewer than two notes left.
            keyAllowed = lite && formula.size() < 2 && formulaWithOctaves.size() < 2;
        } else {
            keyAllowed = !lite || formula.size() < 2 && formulaWithOctaves.size() < 2;
            if (keyAllowed) {
                updateFormula(semitone.getValue(), octaveWhenPressed, true);
            }
        }
    }

    /**
     * Finds the key index by a linear search of keyIds. The octave comes from the parent row's
     * tag, which must parse as an integer.
     */
    private View.OnClickListener globalOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PianoSingleKeyView psk = (PianoSingleKeyView) v;
            RelativeLayout octaveRl = (RelativeLayout) psk.getParent();
            int keyIdx = 0;
            while (keyIdx < keyIds.length) {
                if (keyIds[keyIdx] == psk.getId())
                    break;
                keyIdx++;
            }
            notifyKeyPressed(Integer.parseInt(octaveRl.getTag().toString()), Semitone.Companion.resolveNote(keyIdx, Accidental.Sharp));
        }

    };
    /**
     * Always returns true, so the view's own touch handling never runs. Clicks happen only through
     * the explicit performClick calls.
     */
    private View.OnTouchListener globalOnTouch = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.setSoundEffectsEnabled(false);
            // In small mode only ACTION_UP has an effect. Other actions are consumed without
            // action.
            if (!largeMode) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (playingOnTap && !playingNow) {
                        sendFormula(currentFormula);
                    }
                    v.performClick();
                    return true;
                }
            } else {
                PianoSingleKeyView psk = (PianoSingleKeyView) v;
                RelativeLayout octaveRl = (RelativeLayout) psk.getParent();
                int keyIdx = 0;
                while (keyIdx < keyIds.length) {
                    if (keyIds[keyIdx] == psk.getId())
                        break;
                    keyIdx++;
                }
                // Large mode plays single notes. The octave from the row tag and the key index
                // give the synth note.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                    // ACTION_UP has no break and falls through here, so a release and a cancel
                    // both send note off and remove the highlight.
                    case MotionEvent.ACTION_CANCEL:

                        releaseNote(Integer.parseInt(octaveRl.getTag().toString()), Semitone.Companion.resolveNote(keyIdx, Accidental.Sharp));
                        psk.clearKeyColorFilter();
                        break;
                    // Sends note on and tints the key with the highlight color over its drawing.
                    case MotionEvent.ACTION_DOWN:
                        pressNote(Integer.parseInt(octaveRl.getTag().toString()), Semitone.Companion.resolveNote(keyIdx, Accidental.Sharp));
                        psk.setKeyColorFilter(getContext().getResources().getColor(R.color.piano_key_highlight_color_filter), PorterDuff.Mode.SRC_OVER);
                        break;
                }
                return true;

            }
            return true;
        }
    };

    /**
     * Casts the context to Activity for its inflater, so this view must be created with an
     * Activity context.
     */
    public void setupKeyListeners() {
        ((Activity) this.getContext()).getLayoutInflater().inflate(R.layout.piano, this);
        for (int i = 0; i < octaveIds.length; i++)
            for (int j = 0; j < keyIds.length; j++) {
                RelativeLayout keyView = findKeyView(i, j);
                if (keyView != null) {
                    keyView.setOnTouchListener(globalOnTouch);
                    keyView.setOnClickListener(globalOnClick);
                }
            }
    }


    public boolean getKeyAllowed() {
        return keyAllowed;
    }

    /**
     * Example: octave 1 with key 14 carries into octave 2, key 2. A negative key gets 12 added
     * once, so only -12 to -1 wrap correctly. Returns null before the octave container exists.
     */
    private PianoSingleKeyView findKeyView(int octaveIdx, int keyIdx) {
        View view = findViewById(R.id.octaveContainer);
        if (view == null) return null;
        if (keyIdx < 0) {
            keyIdx += 12;
        }
        int newOctaveIdx = octaveIdx + keyIdx / 12;
        if (newOctaveIdx > octaveIds.length - 1) {
            throwInvalidOctave(newOctaveIdx, octaveIdx, keyIdx);
        }
        return (PianoSingleKeyView) view.findViewById(octaveIds[newOctaveIdx]).findViewById(keyIds[keyIdx % 12]);
    }

    /**
     * Draws every key released and unhighlighted, skipping keys not found.
     */
    public void refreshKeys() {
        for (int i = 0; i < octaveIds.length; i++)
            for (int j = 0; j < keyIds.length; j++) {
                PianoSingleKeyView keyView = findKeyView(i, j);
                if (keyView != null) {
                    refreshKey(keyView, false);
                }
            }
    }

    private void refreshKey(PianoSingleKeyView keyView, boolean down) {

        updateKey(keyView, down, false);

    }

    private void updateKey(PianoSingleKeyView keyView, boolean down, boolean highlight) {

        boolean isSharp = sharpKeyIds.indexOf(keyView.getId()) > -1;
        keyView.setKeyState(isSharp, down, largeMode, highlight);
    }

    /**
     * Any note of 24 or more starts drawing at octave 0, otherwise at octave 1. Example: [0, 4, 7]
     * gives 1 and [0, 16, 26] gives 0.
     */
    private int getStartOctave(int[] formula) {
        for (int note : formula) {
            if (note >= 24) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Empty lists clear both formula lists. refreshKeys then clears the drawn keys, which
     * setFormulas alone does not do.
     */
    public void resetFormula() {
        setFormulas(new ArrayList<Double>(), new ArrayList<Double>());
        refreshKeys();
    }

    /**
     * Same octave carry as findKeyView, but without negative wrapping or a null check on the
     * container.
     */
    private View findOctaveView(int octaveWhenPressed, int keyIdx) {
        View view = findViewById(R.id.octaveContainer);
        int newOctave = octaveWhenPressed + keyIdx / 12;
        if (newOctave > octaveIds.length - 1) {
            throwInvalidOctave(newOctave, octaveWhenPressed, keyIdx);
        }

        return view.findViewById(octaveIds[newOctave]);
    }

    public void setKeyState(int octaveWhenPressed, int keyIndex, boolean enabled) {
        setKeyState(octaveWhenPressed, keyIndex, enabled, false);
    }

    /**
     * Note number is (startOctave + 4) * 12 + semitone value. Example: octave 1, E gives 64. The
     * pressNote for the same key sends the same number, so a press and its release match.
     */
    protected void releaseNote(int startOctave, Semitone semitone) {
        AppServices.getInstance().getSynthPlayer().noteOff(0, (startOctave + 4) * 12 + semitone.getValue());
    }

    /**
     * Stops at the first match, so a repeated root pitch flags only its lowest position.
     */
    private void setRootIndex(int[] pitches) {
        for (int i = 0; i < pitches.length; i++) {
            if (pitches[i] % 12 == chordRoot) {
                rootIndex = i;
                break;
            }
        }
    }

    /**
     * Throws when the key view is missing, including before inflation. An octave above range
     * throws earlier, in findKeyView.
     */
    public void setKeyState(int octaveWhenPressed, int keyIndex, boolean enabled, boolean isRoot) {
        PianoSingleKeyView keyView = findKeyView(octaveWhenPressed, keyIndex);
        if (keyView != null) {
            updateKey(keyView, enabled, isRoot);
        } else {
            throw new RuntimeException("Unknown key:" + octaveWhenPressed + " key:" + keyIndex);
        }
    }

    private void setKeyLabels(int finalKeyId, View keyView, String[] text) {
        boolean isSharp = finalKeyId == R.id.keyCSharp || finalKeyId == R.id.keyDSharp || finalKeyId == R.id.keyFSharp || finalKeyId == R.id.keyGSharp || finalKeyId == R.id.keyASharp;

        PianoSingleKeyView keyTextView = keyView.findViewById(finalKeyId);
        keyTextView.setFingers(text, isSharp);
    }

    /**
     * keyIndex may exceed 11. Only the view id is taken modulo 12, while the full index goes to
     * resolveNote.
     */
    private void setKeyLabel(int keyIndex, View view, String text) {
        int finalKeyId = keyIds[keyIndex % 12];
        boolean isSharp = finalKeyId == R.id.keyCSharp || finalKeyId == R.id.keyDSharp || finalKeyId == R.id.keyFSharp || finalKeyId == R.id.keyGSharp || finalKeyId == R.id.keyASharp;

        PianoSingleKeyView keyTextView = view.findViewById(finalKeyId);
        Semitone semitone = Semitone.Companion.resolveNote(keyIndex, Accidental.Sharp);
        keyTextView.setNote(semitone, text, isSharp);
    }

    /**
     * In reverse mode the toggle runs before the listeners, so they read the formula already
     * updated.
     */
    public void notifyKeyPressed(int octaveWhenPressed, Semitone semitone) {
        String keyName = "Key: " + semitone.getName() + " " + octaveWhenPressed;
        if (reverseMode) {
            toggleKey(octaveWhenPressed, semitone);
        }
        for (OnSemitoneChangedListener listener : listeners) {

            listener.onSemitoneChanged(octaveWhenPressed, semitone);
        }
    }

    /**
     * Pairs entries by position up to the shorter list and truncates the doubles to int. Example:
     * absolute 28 and relative 4 light octave 2, key 4. Keys lit earlier stay lit.
     */
    public void setFormulas(ArrayList<Double> semitoneNumericValues, ArrayList<Double> noteValues) {
        formula.clear();
        formulaWithOctaves.clear();
        for (int i = 0; i < Math.min(semitoneNumericValues.size(), noteValues.size()); i++) {
            formula.add(semitoneNumericValues.get(i).intValue());
            formulaWithOctaves.add(noteValues.get(i).intValue());
            // the octave is the distance between the absolute and the relative note
            setKeyState((formulaWithOctaves.get(i) - formula.get(i)) / 12, formula.get(i), true);
        }
    }

    /**
     * Uses the octave rows found directly by id and clears fingers on all 48 keys.
     */
    public void hideAllFingers(boolean rightHand) {
        for (int j = 0; j < octaveIds.length; j++) {

            View octaveView = findViewById(octaveIds[j]);
            for (int k = 0; k < keyIds.length; k++) {
                PianoSingleKeyView keyView = octaveView.findViewById(keyIds[k]);
                keyView.hideFingers();
            }
        }
    }

    /**
     * note is an absolute key number. If it lies beyond the four octaves above startFromOctave,
     * octavesFromStart stays 0. Example: nothing held and note 26 gives octave
     * 2, key D.
     */
    public void setNote(int note, boolean addToOctave) {
        int octavesFromStart = 0;
        int rootNote = formulaWithOctaves.size() == 0 ? 0 :
                    ArrayHelper.min(formulaWithOctaves);
        // The C at or below the lowest held note, or 0 when nothing is held.
        int startFromOctave = rootNote/12*12;
        if (note < startFromOctave + 4 * 12) {
            // how many octaves from start note
            octavesFromStart = (note - startFromOctave) / 12;
        }

        // how many keys from root of current chord
        int keyFromRoot = (note - startFromOctave) % 12;
        // Example: with 16 held, the start is 12, and note 19 gives octave 0 and key 7. With
        // addToOctave false every note is passed on, so in reverse mode a held key toggles off.
        if (!formulaWithOctaves.contains(octavesFromStart * 12 + keyFromRoot) || !addToOctave) { // skip a key that is already held
            notifyKeyPressed(octavesFromStart, Semitone.Companion.resolveNote(keyFromRoot, Accidental.Sharp));
        }
    }

    /**
     * An IOException from the player is shown as a short toast and not rethrown.
     */
    public void sendFormula(int[] formula) {
        try {
            AppServices.getInstance().getSynthPlayer().playFormulaDefault(formula);
        } catch (IOException ex) {
            Toast.makeText(this.getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Note number as in releaseNote, with a third argument of 120.
     */
    protected void pressNote(int startOctave, Semitone semitone) {
        AppServices.getInstance().getSynthPlayer().noteOn(0, (startOctave + 4) * 12 + semitone.getValue(), 120);

    }

    /**
     * The names in labels must cover every pitch, because large mode indexes labels by position.
     * Drawing always starts at octave 0.
     */
    public void applyChord(Chord chord) {
        hasChordData = true;
        currentFormula = chord.getPitches();
        labels = chordService.getNoteNames(scaleService, chord, Settings2.getInstance().getParallelNotation());
        chordRoot = chord.getRoot().getValue();
        setRootIndex(chord.getPitches());
        highlightFormula(0, chord.getPitches());
    }

    /**
     * Sets chordRoot before setRootIndex. applyFormulaWithRoot then reuses that root and stores
     * the formula as currentFormula.
     */
    public void applyChord(TrackItemChord item) {
        chordRoot = item.getSemitone().getValue();
        setRootIndex(item.getFormula());
        applyFormulaWithRoot(item.getFormula());
    }

    /**
     * A null formula leaves all state and drawing unchanged.
     */
    public void applyFormula(int[] currentFormula, int root) {
        if (currentFormula == null) return;
        int startOctave = getStartOctave(currentFormula);
        this.currentFormula = currentFormula;


        chordRoot = root;
        setRootIndex(currentFormula);
        highlightFormula(startOctave, currentFormula);
    }

    public void applyFormulaWithRoot(int[] currentFormula) {
        applyFormula(currentFormula, chordRoot);
    }

    /**
     * Clears all keys, then shifts every note down by the C at or below the lowest pitch. Example:
     * [16, 19, 23] from startOctave 1 lights octave 1 keys 4, 7 and 11. Notes of 12 or more carry
     * into higher octaves through findKeyView.
     */
    void highlightFormula(int startOctave, int[] formula) {
        refreshKeys();
        int idx = 0;
        int minNote = formula.length > 0 ? formula[0] : 0;
        for (int note : formula) {
            if (note < minNote) {
                minNote = note;
            }
        }
        int minNoteOctave = (minNote / 12) * 12;
        int octaveWhenPressed = startOctave;
        boolean first = true;
        int j = 0;
        for (int note : formula) {
            note = note - minNoteOctave;
            // Java division truncates toward zero. Example: for minNote -3, minNoteOctave is 0 and
            // -3 becomes key 9.
            if (note < 0) note = 12 + note;
            // j counts every note, so the root flag follows rootIndex by position. idx only counts
            // in large mode, where it indexes labels and fingering.
            setKeyState(octaveWhenPressed, note, true, j == rootIndex);
            if (largeMode) {
                View octaveView = findOctaveView(octaveWhenPressed, note);
                if (hasChordData) {
                    setKeyLabel(note, octaveView, labels[idx]);
                }
                if (showLabels && leftFingering != null && idx < leftFingering.length && rightFingering != null && idx < rightFingering.length) {
                    String label1 = String.valueOf(leftFingering[idx]);
                    String label2 = String.valueOf(rightFingering[idx]);
                    setKeyLabels(keyIds[note % 12], octaveView, new String[]{label1, label2});
                }
                idx++;
            }
            // Scrolls only for the first note, toward the lowest note's key in the starting
            // octave.
            if (autoScroll && first) {
                autoScrollTo(minNote - minNoteOctave, octaveWhenPressed);
                first = false;
            }
            j++;
        }
    }

    /**
     * One width is the size of a white key, 40 dp in large mode and 20 dp otherwise. The x offset
     * is (octaves * 7 + getScaleDistance(idx) - 2) widths.
     */
    public void autoScrollTo(int note, int octaveWhenPressed) {
        final HorizontalScrollView scrollView = this.findViewById(R.id.scrollView);

        int width;
        if (largeMode)
            width = BaseActivity.LiteHelper.dpToPx(this.getContext(), 40);
        else
            width = BaseActivity.LiteHelper.dpToPx(this.getContext(), 20);
        int idx = note % 12;

        int cols = octaveWhenPressed + note / 12;
        int col = cols * 7;
        int xToScroll = col * width + (NoteNameFormatter.getScaleDistance(idx) - 2) * width;
        final int scrollX = xToScroll;
        // Posted, so the scroll runs later on the UI thread instead of during this call.
        scrollView.post(new Runnable() {
                            public void run() {
                                String message = "AutoScroll: " + scrollX;
                                scrollView.scrollTo(scrollX, 0);
                            }
                        }
        );
    }

    /**
     * Per-key label pairs come from leftFingering and rightFingering by position. A pair is drawn
     * only when both arrays reach that position.
     */
    public void setScaleWithFingering(Scale scale, int[] leftFingering, int[] rightFingering) {
        // Turns on fingering labels, which highlightFormula draws in large mode. Drawing starts at
        // octave 0.
        showLabels = true;
        this.rightFingering = rightFingering;
        this.leftFingering = leftFingering;
        chordRoot = scale.getTonic().getValue();
        setRootIndex(scale.getPitches());
        highlightFormula(0, scale.getPitches());
    }

    /**
     * Turns labels on but keeps whatever fingering arrays were set before. Drawing starts at
     * octave 0.
     */
    public void setScale(Scale scale) {
        showLabels = true;
        chordRoot = scale.getTonic().getValue();
        setRootIndex(scale.getPitches());
        highlightFormula(0, scale.getPitches());
    }
}
