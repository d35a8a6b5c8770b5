/*
 * A plain view that draws one vertical line at x from startY to endY with a caller-supplied paint;
 * setCoordinates must run before the first draw, because paint stays null until then.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

class Line extends View {
    private float x = 0;
    private float startY = 0;
    private float endY = 0;
    private Paint paint;

    public Line(Context context) {
        super(context);
    }

    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Line(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the values and does not call invalidate, so the new line appears at the view's
     * next draw.
     */
    public void setCoordinates(float x, float startY, float endY, Paint p) {
        this.x = x;
        this.startY = startY;
        this.endY = endY;
        this.paint = p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(x, startY, x, endY, paint);
    }

    public float getLineX() {
        return x;
    }
}
