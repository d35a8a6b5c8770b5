/*
 * Draws a scale as a horizontal diagram: one vertical line per note, spaced by the semitones of
 * the interval before it, and a circle holding each interval's size between neighbouring lines.
 * Arrow-tipped connectors appear where a gap is wide enough, with note names above and degree
 * names below. setScale must run before layout, because onSizeChanged measures the first note name
 * and divides the width by the semitone total that setScale stores. onDraw walks the intervals
 * left to right, accumulating x positions for drawLineAt and drawLabels, and logs any exception to
 * analytics instead of throwing it.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solnelin.pianocompanionengine.AnalyticsHelper;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.UiUtils;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.Scale;

import java.util.ArrayList;

public class ScaleIntervalsView extends View {
    private Scale scale;

    private String intervalNamesText;
    private String[] intervalNames;


    /**
     * Semitone steps between consecutive notes; step i separates line i from line i+1.
     */
    private int[] intervals;

    private String noteNamesText;

    private String[] noteNames;

    private int totalSemitones;

    private int height = 0;

    private ArrayList<Line> lines;

    private Rect textBounds;
    private float stepWidth = 0;
    private float circleRadius = 0;
    /**
     * Half the pixel width of the first note name; onDraw shifts right by twice this, and the
     * width reserves four times it.
     */
    private float halfTextWidth = 0;
    /**
     * Measured in the half-scaled space that drawArrow uses, so arrows span 10 pixels on screen;
     * this value is not density-scaled.
     */
    private float arrowSize = 20;

    private final Paint linePaint = new Paint();
    private final Paint connectorPaint = new Paint();
    private final Paint labelPaint = new Paint();
    private final Paint arrowPaint = new Paint();

    private Context context;

    public ScaleIntervalsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ScaleIntervalsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ScaleIntervalsView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Shrinks text as names grow: 18 dp minus the length times 2.75 for names of up to two
     * characters, or times 1.75 for longer ones. For example "b3" gives 12.5 dp and "#11" gives
     * 12.75 dp.
     */
    private float textSizeFor(String name) {
        boolean isLongName = name.length() > 2;
        float divisor = isLongName ? 1.75f : 2.75f;
        return dpToPx(18 - name.length() * divisor);
    }

    public void setScale(Scale scale) {
        if(VersionCheck.isSdkAbove11()) {
            UiUtils.INSTANCE.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null);
        }
        this.scale = scale;

        intervals = AppServices.getInstance().getScaleService().getScaleIntervals(this.scale);
        totalSemitones = sumIntervals(intervals);

        intervalNamesText = AppServices.getInstance().getScaleService().formatScaleDegrees(this.scale);
        // Names arrive comma-separated, and entries keep surrounding spaces, which drawLabels
        // trims.
        intervalNames = splitNames(intervalNamesText);

        noteNamesText = AppServices.getInstance().getScaleService().formatScaleNames(this.scale, Settings2.getInstance().getParallelNotation());
        noteNames = splitNames(noteNamesText);

        lines = new ArrayList<>();
        textBounds = new Rect();

        // The line count follows the note names; onDraw asks for intervals.length + 1 lines.
        for (int i = 0; i < noteNames.length; i++) {
            lines.add(new Line(context));
        }

        linePaint.setAntiAlias(true);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setTextSize(dpToPx(14));


        connectorPaint.setAntiAlias(true);
        connectorPaint.setColor(Color.BLACK);
        connectorPaint.setStrokeWidth(dpToPx(3));

        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(Typeface.MONOSPACE);
        labelPaint.setTextSize(dpToPx(14));


        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(dpToPx(6));
        arrowPaint.setColor(Color.BLACK);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (lines == null || lines.size() == 0) {
                AnalyticsHelper.getInstance().logObjectEvent(this, "empty_lines_list_" + (scale != null ? "" + scale.getScaleId() : ""));
                return;
            }

            canvas.save();
            canvas.translate(halfTextWidth * 2, 0);
            drawLineAt(canvas, 0, 0);
            canvas.drawCircle((intervals[0] * stepWidth) / 2, height / 2, circleRadius, linePaint);
            {
                // Half the free space between the labels flanking the first gap. Arrows and the
                // connector appear only if this, less half the circle radius, exceeds arrowSize.
                // With stepWidth 30, intervals[0] 2, halfTextWidth 10 and radius 10, it is (60 -
                // 20) / 2 = 20, and 20 - 5 is not above 20, so only the circle shows.
                float distanceToStart = (intervals[0] * stepWidth - halfTextWidth - halfTextWidth) /2;
                if (distanceToStart - circleRadius / 2 > arrowSize) {
                    // drawArrow draws at half scale, so positions are doubled here; the two arrow
                    // tips end at the facing edges of the two labels.
                    drawArrow(canvas, true, (intervals[0] * stepWidth - halfTextWidth) * 2 - arrowSize);
                    drawArrow(canvas, false, halfTextWidth * 2 + arrowSize);
                    canvas.drawLine(halfTextWidth, height / 2, (intervals[0] * stepWidth) - halfTextWidth, height / 2, connectorPaint);
                }

            }
            drawLabels(canvas, 0, (intervals[0] * stepWidth) / 2, 0, true);
            float position = 0;
            float offset = 0;
            for (int i = 0, l = intervals.length; i < l; i++) {
                if (i > 0) {
                    position += (intervals[i - 1] * stepWidth);
                }

                // currentPosition is the x of line i+1: with intervals {2, 2, 1} and stepWidth 30
                // it is 60, then 120, then 150. Inside the branch below, offset once updated
                // equals it.
                float currentPosition = (intervals[i] * stepWidth) + position;
                drawLineAt(canvas, i + 1, currentPosition);

                if (i < l - 1) {
                    offset += intervals[i] * stepWidth;
                    // The midpoint reduces to currentPosition + intervals[i + 1] * stepWidth / 2,
                    // which centres the circle between lines i+1 and i+2.
                    canvas.drawCircle((intervals[i + 1] * stepWidth + offset + currentPosition) / 2, height / 2, circleRadius, linePaint);

                    float distanceToEnd = (intervals[i + 1] * stepWidth + offset - halfTextWidth) - (halfTextWidth + currentPosition);

                    if (distanceToEnd / 2 - circleRadius / 2 > arrowSize) {
                        drawArrow(canvas, true, (intervals[i + 1] * stepWidth + offset - halfTextWidth) * 2 - arrowSize);
                        drawArrow(canvas, false, (halfTextWidth + currentPosition) * 2 + arrowSize);
                        canvas.drawLine(currentPosition + halfTextWidth, height / 2, (intervals[i + 1] * stepWidth + offset) - halfTextWidth, height / 2, connectorPaint);
                    }
                }
                // The last line has no following gap, so only its names are drawn and the position
                // argument goes unused.
                boolean hasDistance = i < l - 1;
                int index = i + 1;

                drawLabels(canvas, index, (intervals[hasDistance ? i + 1 : i] * stepWidth + offset + currentPosition) / 2, currentPosition, hasDistance);

            }
            canvas.restore();
        } catch (Exception ex) {
            AnalyticsHelper.getInstance().logError("scaleinterval:" + scale.getScaleId() + " " + LibraryDbHelper.formatIntervals(scale.getNotesWithAccidentals()), ex, false);
        }
    }


    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.height = height;
        linePaint.getTextBounds(String.valueOf(noteNames[0]), 0, noteNames[0].length(), textBounds);
        // textBounds.width() / 2 is integer division, so a width of 21 gives 10.
        halfTextWidth = textBounds.width() / 2;
        // Two half widths go to the left shift in onDraw and two to a matching right margin. For
        // example, width 400, halfTextWidth 10 and 12 semitones give (400 - 40) / 12 = 30.
        stepWidth = (width - halfTextWidth * 4) / totalSemitones;
        circleRadius = dpToPx(10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                for (int i = 0; i < lines.size(); i++) {
                    float tolerance = 0;
                    if (ev.getX() >= lines.get(i).getX()) {
                        float dx = ev.getX() - lines.get(i).getX();
                        if (dx > 0) {
                            tolerance = linePaint.getStrokeWidth();
                        } else {
                            tolerance = -linePaint.getStrokeWidth();
                        }
                    }
                }

                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view; other
                // actions report as unhandled.
                return true;
            }
        }
        return false;
    }


    /**
     * Draws gap i's size at position when hasDistance is set. It then draws line i's degree name
     * near the bottom (height - height / 12) and its note name near the top (height / 6), both
     * centred on currentPosition and sized by textSizeFor.
     */
    private void drawLabels(Canvas canvas, int i, float position, float currentPosition, boolean hasDistance) {

        if (hasDistance) {
            canvas.drawText(String.valueOf(intervals[i]), position, height / 2 + dpToPx(5), labelPaint);
        }

        linePaint.setTextSize(textSizeFor(intervalNames[i].trim()));
        canvas.drawText(intervalNames[i].trim(), currentPosition, height - height / 12, linePaint);

        linePaint.setTextSize(textSizeFor(noteNames[i].trim()));
        canvas.drawText(noteNames[i].trim(), currentPosition, height / 6, linePaint);

    }
    /**
     * Places line index at x = position across the middle half of the height, then draws and tags
     * it. An index with no Line is logged with the scale id and notes instead.
     */
    private void drawLineAt(Canvas canvas, int index, float position) {
        if (index > lines.size() - 1) {
            String scaleString = scale != null ? scale.getScaleId() + " "+ LibraryDbHelper.formatIntervals(scale.getNotesWithAccidentals()) + " " : "";
            AnalyticsHelper.getInstance().logObjectEvent(this, "drawLine err " + scaleString + " " + index);
            return;
        }
        float margin = height / 4;
        lines.get(index).setCoordinates(position, margin, height - margin, linePaint);
        lines.get(index).draw(canvas);
        lines.get(index).setTag(index);
    }


    /**
     * Draws a two-stroke head whose tip lies arrowSize past position, pointing right or left.
     * Scaling by one half first doubles the units of position and arrowSize. Translating by height
     * / 2 and then drawing around center = height / 2 puts the tip on the view's vertical middle.
     */
    private void drawArrow(Canvas canvas, boolean right, float position) {
        canvas.save();
        float center = height / 2;
        float verOffset = dpToPx(2);
        canvas.scale(.5f, .5f);
        canvas.translate(position, height / 2);
        if (right) {
            canvas.drawLine(0, center - center / 4.5f + verOffset, arrowSize, center + verOffset, arrowPaint);
            canvas.drawLine(0, center + center / 4.5f - verOffset, arrowSize, center - verOffset, arrowPaint);
        } else {
            canvas.drawLine(0, center - center / 4.5f + verOffset, -arrowSize, center + verOffset, arrowPaint);
            canvas.drawLine(0, center + center / 4.5f - verOffset, -arrowSize, center - verOffset, arrowPaint);
        }
        canvas.restore();
    }

    private int sumIntervals(int[] a) {
        int sum = 0;
        for (int i : a) {
            sum += i;
        }
        return sum;
    }

    private String[] splitNames(String names) {
        names = names.trim();
        return names.split(",");
    }


    /**
     * For example, 14 dp at density 2 is 28 pixels.
     */
    public float dpToPx(float dp) {
        return (float) (dp * (getContext().getResources().getDisplayMetrics().density));
    }
}
