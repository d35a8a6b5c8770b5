/*
 * Renders small piano-keyboard images with a chord's notes highlighted, returned as
 * BitmapDrawables. getInstance decodes the key bitmaps once into a static map. createChordDrawable
 * draws four octaves from those bitmaps, white keys first and then black keys on top, marks the
 * root and the chord notes, and caches the result by width and notes. Notes are semitone indexes
 * counted from 0 at the first C drawn, so 0 to 47 are visible.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class KeyBitmapFactory {

    private static KeyBitmapFactory instance = null;
    /**
     * Keys are resource ids turned into text, for example "" + R.drawable.white_key.
     */
    private static HashMap<String, Bitmap> bitmapsByKey = new HashMap<>();
    /**
     * Semitone order from C to B; isBlackKey tests which id sits at a position.
     */
    private int[] keyIds = {R.id.keyC, R.id.keyCSharp, R.id.keyD, R.id.keyDSharp, R.id.keyE, R.id.keyF, R.id.keyFSharp, R.id.keyG, R.id.keyGSharp, R.id.keyA, R.id.keyASharp, R.id.keyB};
    /**
     * Per-instance cache with no size limit, so entries last as long as the singleton.
     */
    private Hashtable<String, BitmapDrawable> drawableCache = new Hashtable<String, BitmapDrawable>();

    private KeyBitmapFactory() {

    }

    private static void loadKeyBitmaps(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key_pressed);
        bitmapsByKey.put("" + R.drawable.black_key_pressed, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key);
        bitmapsByKey.put("" + R.drawable.black_key, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key_large_pressed);
        bitmapsByKey.put("" + R.drawable.black_key_large_pressed, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key_large);
        bitmapsByKey.put("" + R.drawable.black_key_large, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key_pressed);
        bitmapsByKey.put("" + R.drawable.white_key_pressed, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key);
        bitmapsByKey.put("" + R.drawable.white_key, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key_large_pressed);
        bitmapsByKey.put("" + R.drawable.white_key_large_pressed, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key_large);
        bitmapsByKey.put("" + R.drawable.white_key_large, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key_large_root);
        bitmapsByKey.put("" + R.drawable.white_key_large_root, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_key_root);
        bitmapsByKey.put("" + R.drawable.white_key_root, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key_large_root);
        bitmapsByKey.put("" + R.drawable.black_key_large_root, bitmap);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.black_key_root);
        bitmapsByKey.put("" + R.drawable.black_key_root, bitmap);
    }

    /**
     * Not synchronized, and the bitmaps are decoded with the first caller's context only.
     */
    public static KeyBitmapFactory getInstance(Context context) {
        if (instance == null) {
            instance = new KeyBitmapFactory();
            loadKeyBitmaps(context);
        }
        return instance;
    }

    /**
     * Accepts indexes from -12 upward: -1 maps to B, which is white, and 13 maps to C#, which is
     * black.
     */
    private boolean isBlackKey(int index) {
        int noteIndex = index < 0 ? index + 12 : index;
        int keyId = keyIds[(noteIndex) % 12];
        return keyId == R.id.keyCSharp || keyId == R.id.keyDSharp || keyId == R.id.keyFSharp
                || keyId == R.id.keyGSharp || keyId == R.id.keyASharp;
    }

    /**
     * The cache key is width, the root note and the notes in the given order: width 100, root 0
     * and {0,4,7} give "100:0-0-4-7-". The same notes in another order get a separate entry.
     */
    public BitmapDrawable createChordDrawable(int[] notes, int width, Semitone root) {
        // rootNote is the first chord note whose pitch class equals the root. Root 4 in {0,4,7}
        // gives 4, and root 4 in {0,16} gives 16, so the root is marked in its own octave. If no
        // note matches, it is -1 and no key gets the root bitmap.
        int rootNote = findNoteInSet(notes, root.getValue());
        String key = width + ":" + rootNote + "-";
        for (int note : notes) {
            key += note + "-";
        }

        // A cache hit returns the same drawable object every time.
        if (drawableCache.containsKey(key)) {
            String msg = "Retrieved from cache: " + key;
            return drawableCache.get(key);
        }

        // The plain white key sets both the output height and the unit used for scrolling.
        Bitmap sampleBitmap = bitmapsByKey.get("" + R.drawable.white_key);
        // The height is half a white key because the canvas is scaled by 0.5. width is in
        // output pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, sampleBitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // scale to reduce size by half
        canvas.scale(0.5f, 0.5f);

        List<Integer> keysToHighlight = new ArrayList<Integer>();
        for (int note : notes) {
            keysToHighlight.add(note);
        }

        // Lowest chord note, or 0 for an empty array.
        int leftmostNote = 0;
        if (notes.length > 0) {
            leftmostNote = notes[0];
            for (int i = 1; i < notes.length; i++) {
                if (notes[i] < leftmostNote) {
                    leftmostNote = notes[i];
                }
            }
        }

        // shift the keyboard left so that higher chords stay in view
        float scrollPosition = 0;
        // Chords of fewer than five notes scroll only when their lowest note is 6 or higher;
        // larger chords scroll from 4. Example: lowest note 8 with a 40 px key shifts by 40 * 8 *
        // 0.375 = 120 canvas units, which is 60 output pixels after the 0.5 scale.
        if (leftmostNote < 6 && notes.length < 5 || leftmostNote <= 3 && notes.length >= 5) {
            scrollPosition = 0;
        } else {
            scrollPosition = sampleBitmap.getWidth() * (leftmostNote * 0.375f);
        }
        canvas.translate(-scrollPosition, 0);

        // draw white keys first
        float xPosition = 0;
        int index = 0;
        Bitmap lastWhiteKey = sampleBitmap;
        // Lays 28 white keys side by side, and each one moves x by its own bitmap width.
        for (int octave = 0; octave < 4; octave++) {
            for (int keyIndex = 0; keyIndex < 12; keyIndex++) {
                boolean isBlackKey = isBlackKey(keyIndex);
                boolean isRootNote = index == rootNote;

                if (!isBlackKey) {
                    Bitmap keyBitmap = null;
                    if (isRootNote) {
                        keyBitmap = bitmapsByKey.get("" + R.drawable.white_key_root);
                    } else {
                        keyBitmap = bitmapsByKey.get("" + (keysToHighlight.contains(index) ? R.drawable.white_key_pressed : R.drawable.white_key));
                    }

                    canvas.drawBitmap(keyBitmap, xPosition, 0, paint);
                    xPosition += keyBitmap.getWidth();
                    // The last white key's width sets the spacing for the black keys drawn next.
                    lastWhiteKey = keyBitmap;
                }

                index++;
            }
        }

        // Each black key's left edge sits a quarter of a white-key width before the end of the
        // white keys counted so far. With a width of 40, C# draws at 30 and D# at 70.
        float blackKeyOffset = lastWhiteKey.getWidth() - lastWhiteKey.getWidth() * 0.25f;
        index = 0;
        int whiteKeys = 0;
        for (int octave = 0; octave < 4; octave++) {
            for (int keyIndex = 0; keyIndex < 12; keyIndex++) {
                boolean isBlackKey = isBlackKey(keyIndex);
                boolean isRootNote = index == rootNote;
                if (isBlackKey) {
                    Bitmap keyBitmap = null;
                    if (isRootNote) {
                        keyBitmap = bitmapsByKey.get("" + R.drawable.black_key_root);
                    } else {
                        keyBitmap = bitmapsByKey.get("" + (keysToHighlight.contains(index) ? R.drawable.black_key_pressed : R.drawable.black_key));
                    }

                    canvas.drawBitmap(keyBitmap, blackKeyOffset, 0, paint);
                } else {
                    whiteKeys++;
                }

                // Recomputed after every key, so the next black key counts the white key just
                // before it.
                blackKeyOffset = whiteKeys * lastWhiteKey.getWidth() - lastWhiteKey.getWidth() * 0.25f;
                index++;
            }
        }

        // Uses the app context held by BaseApplication, not the context passed to getInstance.
        BitmapDrawable result = new BitmapDrawable(BaseApplication.holder.getAppContext().getResources(), bitmap);

        drawableCache.put(key, result);

        return result;
    }

    /**
     * Returns the note itself rather than its pitch class, so the caller can compare it with
     * absolute key indexes; returns -1 when no note matches.
     */
    private int findNoteInSet(int[] notes, int index) {
        for (int i = 0; i < notes.length; i++) {
            if (notes[i] % 12 == index) {
                return notes[i];
            }
        }

        return -1;
    }
}
