/*
 * Shows a horizontally scrolled piano keyboard drawn by KeyboardLayout and turns touches into key
 * presses and releases. Every touch x is shifted by startPosition into keyboard coordinates, and
 * onDraw shifts the canvas back by the same amount, so the two must stay in step. A press marks
 * the key in KeyboardLayout and reports keys.getMidiNote(index) to the PianoTouchListener, and a
 * release does the same. When the last finger lifts, every key is cleared and clearKeysAction is
 * broadcast. onMeasure lays the keys out for the measured height and broadcasts that height, while
 * other callers press keys by key code or scroll by octave or offset. The listener must be set
 * before the first touch, since it is called without a null check.
 */
package com.solnelin.pianocompanionengine.piano;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.MotionEventCompat;

import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.piano.constants.PianoConstants;
import com.solnelin.pianocompanionengine.piano.keyboard.KeyboardLayout;
import com.solnelin.pianocompanionengine.piano.keyboard.PianoTouchListener;
import com.solnelin.pianocompanionengine.piano.keyboard.TouchPoint;

import java.util.ArrayList;

public class PianoView extends View {
    private Context context;
    /**
     * One slot per pointer index of the current MotionEvent, holding that pointer's
     * keyboard-coordinate position and the key it holds (-1 for none); more than 10 simultaneous
     * pointers would index past the end, and slots above the current pointer count keep their old
     * contents.
     */
    TouchPoint[] touchPoints;
    private KeyboardLayout keys;
    /**
     * Horizontal scroll offset in pixels, added to each touch x and subtracted from the canvas in
     * onDraw.
     */
    private float startPosition;
    private boolean showNotes;
    /**
     * Key indexes pressed through pressKey and removed on release; pressTouchKey does not add to
     * it.
     */
    ArrayList<Integer> pressedKeys;
    private PianoTouchListener keyTouchListener;
    /**
     * When true, onMeasure recomputes startPosition from whiteKeyCount on every pass;
     * defaultOffsetApplied below makes the default offset apply only once.
     */
    private boolean skipDefaultOffset = false;
    private boolean defaultOffsetApplied = false;
    private int viewHeight;
    /**
     * Reused for every height broadcast; onMeasure overwrites its height extra each time.
     */
    private Intent broadcastIntent;
    /**
     * Pointer count seen on the previous ACTION_MOVE, used to tell whether fingers were added or
     * lifted since then.
     */
    private int lastPointerCount = 0;
    /**
     * Set by scrollToOctave and read by onMeasure when skipDefaultOffset is true.
     */
    private int whiteKeyCount;
    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        keys = new KeyboardLayout(context);
        touchPoints = new TouchPoint[10];
        pressedKeys = new ArrayList<Integer>();
        broadcastIntent = new Intent(PianoConstants.pianoHeightChangedAction);
        // startPosition is still 0 here, so this sets a left padding of 0.
        setPadding((int) startPosition, 0, 0, 0);

        // When the check passes, the handler reads the position of the pointer that changed
        // through getActionIndex; otherwise the handler further down uses getX()/getY(), which
        // give the first pointer's position.
        if (VersionCheck.isFroyoOrNewer())
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // get pointer index from the event object
                    final int pointerIndex = event.getActionIndex();

                    // get masked (not specific to a pointer) action
                    int maskedAction = event.getActionMasked();

                    switch (maskedAction) {

                        case MotionEvent.ACTION_DOWN: {
                            // Screen x plus startPosition is the keyboard x that findKeyAt
                            // expects; a touch at x 10 with startPosition 300 looks up x 310.
                            pressKey(MotionEventCompat.getX(event, pointerIndex) + startPosition, MotionEventCompat.getY(event, pointerIndex));
                            break;
                        }
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            pressKey(MotionEventCompat.getX(event, pointerIndex) + startPosition, MotionEventCompat.getY(event, pointerIndex));
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // a pointer was moved

                            // Recreate all touch points if the finger count changed,
                            // otherwise update the touch point positions
                            if (lastPointerCount == 0 || lastPointerCount == event.getPointerCount()) {
                                // Updating slots in place keeps each one's keyIndex, so the loop
                                // below can tell when a finger has left the key it holds.
                                for (int i = 0; i < event.getPointerCount(); i++) {
                                    if (touchPoints[i] == null) {
                                        TouchPoint touchPoint = new TouchPoint(MotionEventCompat.getX(event, i) + startPosition, MotionEventCompat.getY(event, i), -1);
                                        touchPoints[i] = touchPoint;
                                    } else {
                                        touchPoints[i].x = MotionEventCompat.getX(event, i) + startPosition;
                                        touchPoints[i].y = MotionEventCompat.getY(event, i);
                                    }
                                }
                            } else {
                                // After a finger is added or lifted, pointer indexes may refer to
                                // different fingers, so every slot is rebuilt with keyIndex -1 and
                                // the loop below assigns keys afresh.
                                for (int i = 0; i < event.getPointerCount(); i++) {
                                    TouchPoint touchPoint = new TouchPoint(MotionEventCompat.getX(event, i) + startPosition, MotionEventCompat.getY(event, i), -1);
                                    touchPoints[i] = touchPoint;
                                }
                                updatePointerKeys(event.getPointerCount());
                            }

                            for (int i = 0; i < event.getPointerCount(); i++) {
                                // A finger dragged above or below the view releases the key it
                                // holds and reports that note to onTouch with 0.
                                if ((touchPoints[i].y < 0 || touchPoints[i].y > viewHeight) && touchPoints[i].keyIndex != -1) {
                                    keys.releaseKey(touchPoints[i].keyIndex);
                                    keyTouchListener.onTouch(PianoView.this, keys.getMidiNote(touchPoints[i].keyIndex), 0);
                                } else {
                                    // A finger that slid off its key releases it, if still
                                    // pressed, before pressTouchKey takes the key now under it, so
                                    // dragging across the keyboard plays each key in turn.
                                    if (touchPoints[i].keyIndex != -1 && !keys.isKeyVisibleAt(touchPoints[i].x, touchPoints[i].y, touchPoints[i].keyIndex)) {
                                        if (keys.isKeyPressed(touchPoints[i].keyIndex)) {
                                            keys.releaseKey(touchPoints[i].keyIndex);
                                            keyTouchListener.onTouch(PianoView.this, keys.getMidiNote(touchPoints[i].keyIndex), 0);
                                            if (pressedKeys.contains(touchPoints[i].keyIndex))
                                                pressedKeys.remove((Integer) touchPoints[i].keyIndex);
                                        }
                                    }

                                    pressTouchKey(touchPoints[i].x, touchPoints[i].y, i);
                                }
                            }
                            lastPointerCount = event.getPointerCount();
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture lifts every pointer at once, so each one's key
                            // is released before the last-finger handling below.
                            for (int i = 0; i < event.getPointerCount(); i++)
                                releaseKey(MotionEventCompat.getX(event, i) + startPosition, MotionEventCompat.getY(event, i));
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_UP:
                            // Releases the key under the pointer that went up; ACTION_POINTER_UP
                            // stops after this, leaving keys held by the other fingers pressed.
                            releaseKey(MotionEventCompat.getX(event, pointerIndex) + startPosition, MotionEventCompat.getY(event, pointerIndex));
                            // Release all pressed keys if no touch points are active
                            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                                // The last finger is up or the gesture is cancelled, so every key is released, including any
                                // whose release was missed, and listeners are told to clear.
                                keys.releaseAllKeys();
                                context.sendBroadcast(new Intent(PianoConstants.clearKeysAction));
                            }
                            break;
                    }
                    // Every action, handled or not, triggers a redraw, and returning true keeps
                    // this view receiving the rest of the gesture.
                    invalidate();
                    return true;
                }
            });
        else {
            // Same flow as above, except that down and up positions come from getX()/getY(), which
            // read the first pointer, and ACTION_CANCEL has no case.
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Masking drops the pointer-index bits so POINTER_DOWN and POINTER_UP reach
                    // their cases.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN: {
                            pressKey(event.getX() + startPosition, event.getY());
                            break;
                        }
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            pressKey(event.getX() + startPosition, event.getY());
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // a pointer was moved

                            if (lastPointerCount == 0 || lastPointerCount == event.getPointerCount()) {
                                for (int i = 0; i < event.getPointerCount(); i++) {
                                    if (touchPoints[i] == null) {
                                        TouchPoint touchPoint = new TouchPoint(MotionEventCompat.getX(event, i) + startPosition, MotionEventCompat.getY(event, i), -1);
                                        touchPoints[i] = touchPoint;
                                    } else {
                                        touchPoints[i].x = MotionEventCompat.getX(event, i) + startPosition;
                                        touchPoints[i].y = MotionEventCompat.getY(event, i);
                                    }
                                }
                            } else {
                                for (int i = 0; i < event.getPointerCount(); i++) {
                                    TouchPoint touchPoint = new TouchPoint(MotionEventCompat.getX(event, i) + startPosition, MotionEventCompat.getY(event, i), -1);
                                    touchPoints[i] = touchPoint;
                                }
                                updatePointerKeys(event.getPointerCount());
                            }

                            for (int i = 0; i < event.getPointerCount(); i++) {
                                if ((touchPoints[i].y < 0 || touchPoints[i].y > viewHeight) && touchPoints[i].keyIndex != -1) {
                                    keys.releaseKey(touchPoints[i].keyIndex);
                                    keyTouchListener.onTouch(PianoView.this, keys.getMidiNote(touchPoints[i].keyIndex), 0);
                                } else {
                                    if (touchPoints[i].keyIndex != -1 && !keys.isKeyVisibleAt(touchPoints[i].x, touchPoints[i].y, touchPoints[i].keyIndex)) {
                                        if (keys.isKeyPressed(touchPoints[i].keyIndex)) {
                                            keys.releaseKey(touchPoints[i].keyIndex);
                                            keyTouchListener.onTouch(PianoView.this, keys.getMidiNote(touchPoints[i].keyIndex), 0);
                                            if (pressedKeys.contains(touchPoints[i].keyIndex))
                                                pressedKeys.remove((Integer) touchPoints[i].keyIndex);
                                        }
                                    }

                                    pressTouchKey(touchPoints[i].x, touchPoints[i].y, i);
                                }
                            }
                            lastPointerCount = event.getPointerCount();
                            break;
                        }
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_UP:
                            releaseKey(event.getX() + startPosition, event.getY());
                            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                                keys.releaseAllKeys();
                                context.sendBroadcast(new Intent(PianoConstants.clearKeysAction));

                            }
                            break;
                    }
                    invalidate();
                    return true;
                }
            });

        }
    }

    /**
     * Looks up the key again under each touch point that already holds one; null slots and slots
     * at -1 are skipped, and a point over no key keeps its old keyIndex.
     */
    private void updatePointerKeys(int pointerCount) {
        for (int i = 0; i < pointerCount; i++) {
            if (touchPoints[i] == null || touchPoints[i].keyIndex == -1) continue;

            int keyIndex = keys.findKeyAt(touchPoints[i].x, touchPoints[i].y, PianoConstants.TouchAction.down);
            if (keyIndex != -1)
                touchPoints[i].keyIndex = keyIndex;
        }

    }

    /**
     * Press path used while fingers move. A newly reached key is reported through onTouchAction
     * with its note, 0 and 120, marked pressed and stored in the pointer's slot. A key that is
     * already pressed, by another finger or an earlier event, is only adopted by the slot, so it
     * is not sounded again.
     */
    private void pressTouchKey(float x, float y, int pointerIndex) {
        int keyIndex = keys.findKeyAt(x, y, PianoConstants.TouchAction.down);
        if (keyIndex != -1 && !keys.isKeyPressed(keyIndex)) {
            keyTouchListener.onTouchAction(PianoView.this, keys.getMidiNote(keyIndex), 0, 120);
            keys.pressKey(keyIndex);
            touchPoints[pointerIndex].keyIndex = keyIndex;
        } else if (keyIndex == -1)
            return;
        else if (keys.isKeyPressed(keyIndex)) {
            touchPoints[pointerIndex].keyIndex = keyIndex;
        }
    }

    /**
     * Looks the key up with TouchAction.up and acts only if that key is still pressed, so a
     * repeated release does nothing; the listener hears the note with 0 before the key is
     * released.
     */
    private void releaseKey(float x, float y) {
        int keyIndex = keys.findKeyAt(x, y, PianoConstants.TouchAction.up);
        if (keyIndex != -1) {
            if (keys.isKeyPressed(keyIndex)) {
                keyTouchListener.onTouch(PianoView.this, keys.getMidiNote(keyIndex), 0);
                keys.releaseKey(keyIndex);
                if (pressedKeys.contains(keyIndex))
                    pressedKeys.remove((Integer) keyIndex);
            }
        }
    }

    /**
     * Presses the key under a new finger unless it is already pressed, reporting through
     * onTouchAction first, then marking the key and appending its index to pressedKeys.
     */
    private void pressKey(float x, float y) {

        int keyIndex = keys.findKeyAt(x, y, PianoConstants.TouchAction.down);
        if (keyIndex != -1 && !keys.isKeyPressed(keyIndex)) {
            keyTouchListener.onTouchAction(PianoView.this, keys.getMidiNote(keyIndex), 0, 120);
            keys.pressKey(keyIndex);
            pressedKeys.add(keyIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.save();
        // Shifting left by startPosition draws keyboard x 310 at screen x 10 when startPosition is
        // 300, mirroring the shift added to touches.
        canvas.translate(-startPosition, 0);
        keys.draw(canvas, false, showNotes);
        canvas.restore();

    }

    public void setIsShowNotes(boolean showNotes) {
        this.showNotes = showNotes;
    }

    /**
     * Key codes below 21 are ignored and the rest map to key index keyCode - 21, so 21 is key 0
     * and 60 is key 39; no upper limit is checked, and neither the listener nor pressedKeys is
     * involved.
     */
    public void setKeyPressed(int keyCode) {

        if (keyCode < 21)
            return;
        keys.pressKey(keyCode - 21);
        invalidate();

    }

    /**
     * Mirror of setKeyPressed with the same offset of 21.
     */
    public void setKeyReleased(int keyCode) {
        if (keyCode < 21)
            return;
        keys.releaseKey(keyCode - 21);
        invalidate();
    }

    /**
     * The number of white keys that fit across the display: its width divided by a white key's
     * width at the current height. viewHeight is 0 until onMeasure runs.
     */
    public float countVisibleWhiteKeys() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / (viewHeight / PianoConstants.keyHeightRatio);
    }

    public float getWhiteKeyWidth() {
        return keys.getWhiteKeyWidth();
    }

    /**
     * Height times keysPerTwoOctaves divided by display width; the product is cast to float before
     * the division, so the result keeps its fraction, and getMinAspectRatio does the same with
     * whiteKeysPerOctave.
     */
    public float getMaxAspectRatio() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return (float) (viewHeight * PianoConstants.keysPerTwoOctaves) / display.getWidth();
    }

    public float getMinAspectRatio() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return (float) (viewHeight * PianoConstants.whiteKeysPerOctave) / display.getWidth();
    }

    public void setKeyTouchListener(PianoTouchListener noteTouchListener) {
        this.keyTouchListener = noteTouchListener;
    }

    public void setSkipDefaultOffset(boolean skipOffset) {
        this.skipDefaultOffset = skipOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Must run before the offset lines below, which read the white key width from this layout.
        keys.layoutKeys(viewHeight, 0, getContext());

        // With skipDefaultOffset, each pass recomputes the offset from whiteKeyCount, which is 0
        // unless scrollToOctave ran. Otherwise the first pass scrolls 23 white keys in, the same
        // offset scrollToOctave(4) gives, and later passes keep whatever offset is current.
        if (skipDefaultOffset)
            startPosition = whiteKeyCount * keys.getWhiteKeyWidth();
        else if (!defaultOffsetApplied) {
            startPosition = getWhiteKeyWidth() * 23;
            defaultOffsetApplied = true;
        }
        // Sent on every measure pass, not only when the height changes.
        broadcastIntent.putExtra(PianoConstants.pianoHeightKey, viewHeight);
        context.sendBroadcast(broadcastIntent);

    }

    public float getStartPoisition() {
        return startPosition;
    }

    /**
     * Stored without clamping; clampStartPosition or refreshLayout bound it afterwards.
     */
    public void setStartPosition(float startPoisition) {
        this.startPosition = startPoisition;
        invalidate();
    }

    /**
     * Lays the keys out again for the last measured height, then bounds the offset against the
     * resulting key width.
     */
    public void refreshLayout() {
        keys.layoutKeys(viewHeight, 0, getContext());
        clampStartPosition();
    }

    public void scrollToOctave(int octave) {
        float keyWidth = keys.getWhiteKeyWidth();
        // Counts white keys before the given octave plus 2: octave 1 gives 2, and octave 4 gives
        // (4-1)*7+2 = 23.
        whiteKeyCount = (octave - 1) * 7 + 2;
        // Without a positive key width the offset is left alone and only whiteKeyCount is kept,
        // which onMeasure applies when skipDefaultOffset is set.
        if (keyWidth > 0)
            setStartPosition(keyWidth * whiteKeyCount);
    }

    public void clampStartPosition() {
        // Caps the offset so the right end of 52 white keys lines up with the display's right
        // edge: with a key width of 40 and a display width of 1080, the cap is 2080 - 1080 = 1000.
        // Only this upper bound is applied, so when the keyboard is narrower than the display the
        // cap is negative and the offset is set to it.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 52 white keys on the full keyboard
        if (startPosition > getWhiteKeyWidth() * 52.0F - display.getWidth())
            startPosition = getWhiteKeyWidth() * 52.0F - display.getWidth();

        invalidate();
    }
}
