package com.solnelin.pianocompanionengine.piano.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.solnelin.pianocompanionengine.piano.NoteColors;
import com.solnelin.pianocompanionengine.piano.constants.PianoConstants;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;

/**
 * Geometry and pressed state for an 88-key piano; keys[i] holds MIDI note i + 21, so index 0 is A0
 * and 87 is C8.
 */
public class KeyboardLayout {
    private Paint textPaint;
    private Rect textBounds = new Rect();

    private PianoKey[] keys;
    private float whiteKeyWidth;
    private float blackKeyWidth;
    private float blackKeyHeight;
    private boolean laidOut;
    private Drawable whiteKeyDrawable;
    private Drawable noteCircleDrawable;
    /**
     * Built before the constructor body runs; drawKeyLabel indexes it by note % 12, so it needs at
     * least 12 entries.
     */
    private String[] noteNames = buildNoteNames();
    private float octaveWidth;
    private Drawable blackKeyDrawable;


    /**
     * Loads the key drawables.
     */
    public KeyboardLayout(Context context) {

        whiteKeyDrawable = context.getResources().getDrawable(
                com.solnelin.pianocompanionengine.piano.PianoDrawable.white_key_selector);
        blackKeyDrawable = context.getResources().getDrawable(
                com.solnelin.pianocompanionengine.piano.PianoDrawable.black_key_selector);
        noteCircleDrawable = context.getResources().getDrawable(
                com.solnelin.pianocompanionengine.piano.PianoDrawable.note_circle);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private String[] buildNoteNames() {
        String[] names = new String[NoteNameFormatter.getAllSemitoneNames().length];
        for (int i = 0; i < NoteNameFormatter.getAllSemitoneNames().length; i++)
            names[i] = Semitone.Companion.resolveNote(i, Accidental.Sharp).getName();
        return names;
    }

    /**
     * Calculated keys positions to fill whole view with piano.
     *
     * @param height piano height
     * @param width  piano width
     */
    public void layoutKeys(float height, float width, Context context) {
        // fit all 52 white keys into the given width
        if (width != 0) {

            // e.g. width 1040 gives 20 px per white key, 140 px per octave and black keys about
            // 12.7 px wide in total.
            whiteKeyWidth = width / 52f;
        }
        else if (height != 0) {
            // Used only when width is 0; if height is 0 too, whiteKeyWidth keeps its previous
            // value, which is 0 on the first layout.
            whiteKeyWidth = Math.round(height / PianoConstants.keyHeightRatio);
        }

        // width of the entire piano octave
        octaveWidth = 7 * whiteKeyWidth;
        // half of a black key's width
        blackKeyWidth = octaveWidth / 22f;
        // black keys are 2.1 times shorter than white keys
        blackKeyHeight = Math.round(height / 2.1f);


        // build the first octave
        PianoKey[] allKeys = new PianoKey[88];
        int whiteIndex = 0;
        int blackIndex = 0;
        // keyIndex 0..11 runs from C to B, starting at MIDI 24.
        for (int keyIndex = 0; keyIndex < 12; keyIndex++) {
            PianoKey key = new PianoKey();

            if (isWhiteKeyIndex(keyIndex)) {
                key.black = false;
                key.note = keyIndexToNote(keyIndex);

                // the first two white key slots are left for the lowest keys
                key.setBounds(
                        whiteKeyWidth * (whiteIndex + 2), whiteKeyWidth
                                * (whiteIndex + 2) + whiteKeyWidth, 0,
                        height);
                whiteIndex++;
            } else {
                key.black = true;
                key.note = keyIndexToNote(keyIndex);

                // black keys before the E-F gap sit one white key further left
                boolean secondKeyInOctave = (keyIndex == 1) || (keyIndex == 3);
                int offset = secondKeyInOctave ? 1 : 2;
                // Each black key is centered on a white-key boundary: C# on the left edge of slot
                // 3, D# on 4, then F# on 6, G# on 7 and A# on 8.
                key.setBounds(

                        whiteKeyWidth * (blackIndex + 2 + offset) - blackKeyWidth,
                        whiteKeyWidth * (blackIndex + 2 + offset) + blackKeyWidth, 0,
                        blackKeyHeight);
                blackIndex++;
            }
            allKeys[keyIndex] = key;
        }

        // once we have one octave of keys, let's just multiply them for the rest of the piano
        for (int keyIndex = 12; keyIndex < 84; keyIndex++) {
            PianoKey key = allKeys[keyIndex % 12].clone();

            key.left += (keyIndex / 12) * octaveWidth;
            key.right += (keyIndex / 12) * octaveWidth;

            if (!key.black) {
                key.note = keyIndexToNote(keyIndex);
            } else {
                key.note = keyIndexToNote(keyIndex);
            }
            allKeys[keyIndex] = key;
        }

        {
            // C8 sits one white key to the right of B7 (allKeys[83]). allKeys[85..87] stay null
            // and are never copied.
            PianoKey key = new PianoKey();
            key.black = false;
            key.setBounds(allKeys[84 - 1].left + whiteKeyWidth,
                    allKeys[84 - 1].left + whiteKeyWidth * 2, 0, height);
            key.note = 108;
            allKeys[84] = key;
        }

        // the three lowest keys go before the repeated octaves
        keys = new PianoKey[88];
        {
            PianoKey key = new PianoKey();

            key.black = false;
            key.setBounds(0, whiteKeyWidth, 0, height);
            key.note = 21;
            keys[0] = key;
        }
        {
            PianoKey key = new PianoKey();

            key.black = true;
            key.setBounds(whiteKeyWidth - blackKeyWidth, whiteKeyWidth
                    + blackKeyWidth, 0, blackKeyHeight);
            key.note = 22;
            keys[1] = key;
        }
        {
            PianoKey key = new PianoKey();

            key.black = false;
            key.setBounds(whiteKeyWidth, 2 * whiteKeyWidth, 0, height);
            key.note = 23;
            keys[2] = key;
        }
        // Moves allKeys[0..84] into keys[3..87], after A0, A#0 and B0.
        for (int key = 0; key < 88 - 3; key++)
            keys[key + 3] = allKeys[key];

        laidOut = true;
    }

    public float getWhiteKeyWidth() {
        return whiteKeyWidth;
    }

    public float getTotalWidth() {
        // 3 + 7 * 7 = 52 white keys, so this equals the layout width, e.g. 3 * 20 + 7 * 140 =
        // 1040.
        return (whiteKeyWidth * 3) + (octaveWidth * 7);
    }

    /**
     * @param keyIndex              key index to set
     */
    public void releaseKey(int keyIndex) {
        // The call is ignored before layout; after layout keyIndex must be 0..87.
        if (!laidOut)
            return;

        keys[keyIndex].pressed = false;
    }


    /**
     * @param keyIndex key index to set
     */
    public void pressKey(int keyIndex) {
        if (!laidOut)
            return;

        keys[keyIndex].pressed = true;
    }


    /**
     * Needs a prior layoutKeys, because keys is read without a check. Whites are drawn first so
     * black keys paint over them. Labels appear only when showLabels is true and hideLabels is
     * false.
     */
    public void draw(Canvas canvas, boolean hideLabels, boolean showLabels) {
        float blackLabelSize = showLabels ? measureLabelSize(false /* blackKey */) : 0;
        float whiteLabelSize = showLabels ? measureLabelSize(true /* whiteKey */) : 0;

        for (int keyIndex = 0; keyIndex < keys.length; keyIndex++) {
            if (!keys[keyIndex].black) {
                drawKey(canvas, keys[keyIndex]);
                if (!hideLabels && showLabels)
                    drawKeyLabel(canvas, keys[keyIndex], whiteLabelSize);
            }
        }

        for (int keyIndex = 0; keyIndex < keys.length; keyIndex++) {
            if (keys[keyIndex].black) {
                drawKey(canvas, keys[keyIndex]);
                if (!hideLabels && showLabels)
                    drawKeyLabel(canvas, keys[keyIndex], blackLabelSize);
            }
        }

    }

    /**
     * Draws a key at the given location.
     */
    private void drawKey(Canvas canvas, PianoKey key) {
        Drawable drawable = key.black ? blackKeyDrawable : whiteKeyDrawable;

        // A negative attribute in a state set means that state is off, so the selector shows its
        // unpressed item.
        drawable.setState(new int[]{
                (key.pressed) ? android.R.attr.state_pressed
                        : -android.R.attr.state_pressed
        });

        drawable.setBounds((int) key.left, (int) key.top, (int) key.right,
                (int) key.bottom);
        drawable.draw(canvas);
    }

    /**
     * Draws key text label.
     */
    private void drawKeyLabel(Canvas canvas, PianoKey key, float labelSize) {
        final int x0 = (int) (key.left + key.right) / 2;
        // With top at 0 this puts the label two thirds of the way down the key, e.g. 140 for a 210
        // px white key.
        final int y0 = (int) ((key.top + key.bottom) / 1.5f);
        final int radius = (int) (whiteKeyWidth / 2.5f);
        // MIDI octave numbering: note 60 gives octave 4 and index 0, which is C4.
        int octave = (key.note / 12) - 1;
        int index = key.note % 12;



        noteCircleDrawable.setBounds(x0 - radius, y0 - radius, x0 + radius, y0 + radius);
        noteCircleDrawable.setColorFilter(NoteColors.colorForSemitone(Semitone.Companion.resolveNote(index, Accidental.Sharp)), PorterDuff.Mode.SRC_ATOP);
        noteCircleDrawable.draw(canvas);
        setLabelColor(textPaint, Semitone.Companion.resolveNote(index, Accidental.Sharp));
        textPaint.setTextSize(labelSize);
        String text = noteNames[index] + octave;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline is moved down by half the text height so the text sits roughly centered on
        // y0.
        canvas.drawText(text, x0, y0 + textBounds.height() / 2, textPaint);
    }

    /**
     * Calculates estimate TextSize for labels, so they all can be drawn on a key.
     * <br/>
     * Takes into account longest text string that will be drawn.
     *
     * @param forWhiteKeys do you measure for white keys
     * @return text size to use
     */
    private float measureLabelSize(boolean forWhiteKeys) {
        // Black keys use their full width, since blackKeyWidth holds only half of it.
        Float toSize = forWhiteKeys ?
                getWhiteKeyWidth() * 1f :
                blackKeyWidth * 2;

        textPaint.setTextSize(toSize);

        // longest text
        int maxLength = 0;
        String maxText = "";

        for (int index = 0; index < noteNames.length; index++) {
            if (noteNames[index] == null) continue;
            int length = noteNames[index].length();
            if (length > maxLength) {
                maxLength = length;
                maxText = noteNames[index];
            }
        }

        float textSize = textPaint.getTextSize();

        // Shrinks by 1 from the target size until the longest name fits; the first step always
        // shrinks.
        while (true) {
            textPaint.setTextSize(textSize -= 1);

            textPaint.getTextBounds(maxText, 0, maxText.length(), textBounds);

            if (textBounds.width() <= toSize)
                break;
        }

        return textSize * 0.7f; // some safety margin
    }

    /**
     * Sets the label color for the given semitone: black on the two lightest note colours, E
     * (yellow) and D sharp (amber), white elsewhere.
     */
    private void setLabelColor(Paint paint, Semitone semitone) {

        paint.setColor(semitone.getValue() == Semitone.Companion.getE().getValue()
                || semitone.getValue() == Semitone.Companion.getDSharp().getValue() ? Color.BLACK
                : Color.WHITE);
    }

    /**
     * Finds key that was pressed at given coordinates.
     * <p/>
     * Respects actual visibility: when key is behind black one, and user presses on spot that is
     * on black key too, then white key is not found, and black key is found.
     *
     * @param x      key position x
     * @param y      key position y
     * @param action touchAction what user did - pressed down released etc
     * @return touched key code, or -1 if nothing is found
     */
    public int findKeyAt(float x, float y, PianoConstants.TouchAction action) {
        // we separate black and white keys to check first black keys

        final ArrayList<PianoKey> black = new ArrayList<PianoKey>();
        final ArrayList<PianoKey> white = new ArrayList<PianoKey>();
        for (int key = 0; key < keys.length; key++)
            if (keys[key].black)
                black.add(keys[key]);
            else
                white.add(keys[key]);

        // Black keys are searched first because they are drawn over the white keys they overlap.
        int key = findKeyIn(black, x, y);
        if (key == -1)
            key = findKeyIn(white, x, y);
        if (key == -1)
            return -1;
        return key;
    }

    /**
     * Loops over list of black or white keys and returns the index of the key containing the point,
     * or -1.
     */
    private int findKeyIn(ArrayList<PianoKey> keysList, float x, float y) {
        // RectF.contains excludes the right and bottom edges, so a shared edge belongs to the key
        // on its right.
        for (int key = 0; key < keysList.size(); key++)
            if (new RectF(keysList.get(key).left, keysList.get(key).top,
                    keysList.get(key).right, keysList.get(key).bottom).contains(x, y))
                return indexOfKey(keysList.get(key));

        return -1;
    }

    private int indexOfKey(PianoKey key) {
        int index = 0;
        for (PianoKey candidate : keys) {
            // PianoKey does not override equals, so this matches by identity and returns the key's
            // index in keys, 0..87.
            if (key.equals(candidate))
                return index;
            index++;
        }
        return -1;
    }


    public void releaseAllKeys() {
        // Does nothing before the first layout.
        if (keys == null) return;

        for (int keyIndex = 0; keyIndex < keys.length; keyIndex++)
            keys[keyIndex].pressed = false;
    }

    public boolean isKeyPressed(int key) {
        return keys[key].pressed;

    }

    public float widthInKeys(float totalWidth, float height) {
        // totalWidth divided by round(height / 6.2), e.g. 1040 and 124 give 1040 / 20 = 52.
        return totalWidth / Math.round(height / PianoConstants.keyHeightRatio);
    }

    public boolean isKeyVisibleAt(float x, float y, int key) {

        if (!new RectF(keys[key].left, keys[key].top,
                keys[key].right, keys[key].bottom).contains(x, y))
            return false;

        // Only the direct neighbours are checked; in keys order, the black keys overlapping a
        // white key sit at key - 1 and key + 1.
        if (key != 0 && keys[key - 1].black)
            if (new RectF(keys[key - 1].left, keys[key - 1].top,
                    keys[key - 1].right, keys[key - 1].bottom).contains(x, y))
                return false;

        if (key != keys.length - 1 && keys[key + 1].black)
            if (new RectF(keys[key + 1].left, keys[key + 1].top,
                    keys[key + 1].right, keys[key + 1].bottom).contains(x,
                    y))
                return false;

        return true;
    }

    public int getMidiNote(Integer key) {
        // Returns 0 before layout; after layout the result is key + 21.
        if (!laidOut)
            return 0;
        return keys[key].note;
    }

    // MIDI note of a key in the first C octave
    private int keyIndexToNote(int keyIndex) {
        // Also used for the later octaves: keyIndex 0 gives 24 (C1) and 83 gives 107 (B7).
        return keyIndex + 1 + 23;
    }

    private boolean isWhiteKeyIndex(int keyIndex) {
        // Positions of C, D, E, F, G, A and B in an octave that starts at C; meaningful only for
        // 0..11.
        return keyIndex == 0 || keyIndex == 2 || keyIndex == 4 || keyIndex == 5
                || keyIndex == 7 || keyIndex == 9 || keyIndex == 11;
    }

}
