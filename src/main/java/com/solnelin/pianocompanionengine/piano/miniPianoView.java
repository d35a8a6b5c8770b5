/*
 * Draws the full keyboard as an unlabelled strip, with a red frame (the thumb) and grey shading on
 * either side of it. onMeasure sets the height from a percentage of screen height, lays out the
 * keys and places the thumb; setKeysNumber sets keyScale, which sizes the thumb. A touch centres
 * the thumb under the finger, clamps it to the view and broadcasts its left edge on down and move.
 * MIDI notes 21 to 108 map to key indices 0 to 87 for pressing and releasing.
 */
package com.solnelin.pianocompanionengine.piano;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.piano.keyboard.KeyboardLayout;

public class miniPianoView extends View {

    private int viewHeight;
    private int viewWidth;
    private Context context;
    private KeyboardLayout keyboard;
    private Paint thumbPaint;
    private RectF thumbRect;
    private RectF leftShadeRect;
    private RectF rightShadeRect;
    private Paint shadePaint;
    private float keyScale;
    private float thumbX = 0;

    /**
     * KeyboardLayout only loads drawables here; keys get no geometry until onMeasure calls
     * layoutKeys.
     */
    public miniPianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        keyboard = new KeyboardLayout(context);
    }

    /**
     * Limits the thumb's right edge to the display width, not the view width; only the upper bound
     * is applied.
     */
    private void clampThumbX() {
        final WindowManager window = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();

        // With display width 1080, white key 20 and keyScale 5, the thumb is 100 wide and thumbX
        // is capped at 980.
        if (thumbX > display.getWidth() - getWhiteKeyWidth() * keyScale)
            thumbX = display.getWidth() - getWhiteKeyWidth() * keyScale;
    }

    /**
     * This works before layout because KeyboardLayout returns early while its keys are null.
     */
    public void releaseAllKeys() {
        keyboard.releaseAllKeys();
        invalidate();

    }

    /**
     * Call this before the first onDraw or touch, since both use thumbRect, and only this method
     * creates it and the paints.
     */
    public void initPaints() {
        thumbPaint = new Paint();
        thumbPaint.setStrokeWidth(5);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.RED);

        shadePaint = new Paint();
        // An alpha of 150 out of 255 leaves the keys under the shades partly visible.
        shadePaint.setColor(Color.argb(150, 128, 128, 128));
        thumbRect = new RectF();
        leftShadeRect = new RectF();
        rightShadeRect = new RectF();

    }

    public float getWhiteKeyWidth() {
        return keyboard.getWhiteKeyWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With hideLabels true and showLabels false, label sizing and label drawing are both
        // skipped.
        this.keyboard.draw(canvas, true, false);

        // The thumb is one white key wide times keyScale; a white key of 20 and keyScale of 5 give
        // 100 px.
        thumbRect.set(thumbX, 0, thumbX + this.keyboard.getWhiteKeyWidth() * keyScale, viewHeight);
        canvas.drawRect(thumbRect, thumbPaint);
        leftShadeRect.set(0, 0, thumbX, viewHeight);
        rightShadeRect.set(thumbX + this.keyboard.getWhiteKeyWidth() * keyScale, 0, viewWidth, viewHeight);
        canvas.drawRect(leftShadeRect, shadePaint);
        canvas.drawRect(rightShadeRect, shadePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final WindowManager window = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();

        int screenHeight = display.getHeight();
        // The resource holds a whole percentage; a screen height of 1920 at 10 gives a view height
        // of 192.
        viewHeight = (int) (screenHeight * ((double) context.getResources().getInteger(R.integer.mini_piano_height_percent) / 100));
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A nonzero width makes each white key viewWidth / 52 wide.
        this.keyboard.layoutKeys(viewHeight, viewWidth, getContext());
        thumbX = this.getWhiteKeyWidth() * 23;


        // getTotalWidth is 3 + 7 × 7 = 52 white key widths, so it equals viewWidth whenever that
        // was nonzero.
        setMeasuredDimension((int) this.keyboard.getTotalWidth(), viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Both branches behave the same; only the way the masked action is read differs.
        if (VersionCheck.isFroyoOrNewer()) {


            final int action = event.getActionMasked();


            Intent scrollIntent = new Intent("action_move_piano");

            // The thumb width comes from the last onDraw; x = 300 with width 100 puts the left
            // edge at 250.
            thumbX = event.getX() - (thumbRect.right - thumbRect.left) / 2;

            if (thumbX < 0)
                thumbX = 0;
            // With viewWidth 1040 and width 100, a left edge of 980 is pulled back to 940.
            if (thumbX + (thumbRect.right - thumbRect.left) > viewWidth) {
                thumbX = viewWidth - (thumbRect.right - thumbRect.left);
            }
            // Only down and move broadcast; up and other actions just redraw.
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    Intent scrollIntent2 = new Intent("action_move_piano");

                    scrollIntent2.putExtra("x", thumbX);
                    context.sendBroadcast(scrollIntent2);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    Intent scrollIntent1 = new Intent("action_move_piano");

                    scrollIntent1.putExtra("x", thumbX);
                    context.sendBroadcast(scrollIntent1);
                    break;
                }
            }
        } else {
            final int action = event.getAction() & MotionEvent.ACTION_MASK;


            Intent scrollIntent = new Intent("action_move_piano");

            thumbX = event.getX() - (thumbRect.right - thumbRect.left) / 2;

            if (thumbX < 0)
                thumbX = 0;
            if (thumbX + (thumbRect.right - thumbRect.left) > viewWidth) {
                thumbX = viewWidth - (thumbRect.right - thumbRect.left);
            }
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    Intent scrollIntent2 = new Intent("action_move_piano");

                    scrollIntent2.putExtra("x", thumbX);
                    context.sendBroadcast(scrollIntent2);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    Intent scrollIntent1 = new Intent("action_move_piano");

                    scrollIntent1.putExtra("x", thumbX);
                    context.sendBroadcast(scrollIntent1);
                    break;
                }


            }
        }
        // Returning true keeps move events coming after the down.
        invalidate();
        return true;
    }

    public void setKeyPressed(int midiNote) {
        // Middle C, 60, maps to index 39; notes outside the 88 keys are ignored.
        if (midiNote < 21 || midiNote > 108) return;
        this.keyboard.pressKey(midiNote - 21);
        invalidate();
    }

    public void setKeyReleased(int midiNote) {
        if (midiNote < 21 || midiNote > 108) return;

        this.keyboard.releaseKey(midiNote - 21);
        invalidate();
    }

    public void setKeysNumber(int keysNumber) {
        // keysNumber goes into the height argument, so keyScale = viewWidth / round(keysNumber /
        // 6.2); 1040 and 62 give 104.
        keyScale = this.keyboard.widthInKeys(viewWidth, keysNumber);
        invalidate();
    }

    /**
     * Sets the thumb directly, with no clamping or broadcast.
     */
    public void setStartPosition(float startX) {
        thumbX = startX;
        invalidate();
    }

    public void applyKeysNumber(int keysNumber) {
        setKeysNumber(keysNumber);
        // Clamping comes after rescaling because a wider thumb can push its right edge past the
        // display.
        clampThumbX();
    }
}
