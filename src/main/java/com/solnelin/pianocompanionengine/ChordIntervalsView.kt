/*
 * Draws a chord as a row of coloured circles, one per chord tone. Each circle is labelled with its
 * degree name, its number from getChordIndexes and its note name. setChord fills the parallel
 * per-index arrays and sets up the paints. onSizeChanged splits the width into count equal slots,
 * and onDraw paints one circle and its labels in each slot. A tap flips the shared
 * simplified-degrees setting and redraws, which swaps between names and alternateNames.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solnelin.pianocompanionengine.piano.NoteColors
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.Semitone

class ChordIntervalsView : View {
    private var intervals: IntArray? = null
    private var names: Array<String?>? = null
    private var alternateNames: Array<String?>? = null
    private var noteNames: Array<String>? = null
    private var count: Int = 0
    private var viewHeight: Int = 0
    private var stepWidth: Float = 0.toFloat()
    private var circleRadius: Float = 0.toFloat()
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val textPaint = Paint()
    private val numberPaint = Paint()

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Shrinks text as it gets longer, working in dp and then converting to px. "5" gives 20 - 2.75
     * = 17.25dp, a two-character label gives 20 - 5.5 = 14.5dp, and a four-character label gives
     * 20 - 7 = 13dp.
     */
    private fun textSizeFor(text: String): Float {
        val coeff = if (text.length > 2) 1.75f else 2.75f
        val textSize = 20 - text.length * coeff
        return dpToPx(textSize)
    }

    fun setChord(chord: Chord?) {
        if (VersionCheck.isSdkAbove11()) {
            UiUtils.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null)
        }
        val service = AppServices.getInstance().chordService

        // names, alternateNames, intervals and noteNames are read by the same index, so each needs
        // at least count entries.
        names = service.getDegreeNames(chord!!, false)
        alternateNames = service.getDegreeNames(chord, true)
        intervals = service.getChordIndexes(chord)
        // count sets the slot width in onSizeChanged, so the chord must be set before the view is
        // laid out.
        count = intervals!!.size

        noteNames = service.getNoteNames(AppServices.getInstance().scaleService, chord, Settings2.getInstance().parallelNotation)

        val textBounds = Rect()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = dpToPx(2f)

        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        // These starting sizes are replaced by textSizeFor for each label in drawInterval.
        textPaint.textSize = dpToPx(TEXT_SIZE.toFloat())

        numberPaint.isAntiAlias = true
        numberPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        numberPaint.textAlign = Paint.Align.CENTER
        numberPaint.color = Color.BLACK
        numberPaint.textSize = dpToPx(TEXT_SIZE.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, 0f)

        for (i in intervals!!.indices) {
            val x = i * stepWidth
            // The fill colour always comes from names, even when simplified degrees are being
            // shown as text.
            fillPaint.color = semitoneColor(names!![i]!!)

            // Each circle is centred in its slot. With a width of 300 and 3 tones, stepWidth is
            // 100 and the centres fall at x = 50, 150 and 250.
            canvas.drawCircle(x + stepWidth / 2, (viewHeight / 2).toFloat(), circleRadius, fillPaint)
            canvas.drawCircle(x + stepWidth / 2, (viewHeight / 2).toFloat(), circleRadius, strokePaint)

            drawInterval(canvas, i, x + stepWidth / 2)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewHeight = h
        // Integer division happens before the conversion to float. A width of 310 with 3 tones
        // gives 103 per slot, leaving 1px unused on the right.
        stepWidth = (w / count).toFloat()
        circleRadius = dpToPx(CIRCLE_RADIUS)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The flag lives in Settings2, so the choice carries over to every other reader of
            // that setting, not just this view.
            Settings2.getInstance().isSimplifiedDegrees = !Settings2.getInstance().isSimplifiedDegrees
            invalidate()
        }
        // Returning true for every event makes the view receive the gesture's later events,
        // including ACTION_UP.
        return true
    }

    /**
     * Only the first character of the degree name picks the colour category. Any character not
     * listed falls back to forOther.
     */
    private fun semitoneColor(intervals: String): Int {
        val semitone: Semitone
        val signature = intervals.substring(0, 1)
        semitone = when (signature) {
            "d" -> Semitone.forDiminished()
            "A" -> Semitone.forAugmented()
            "M" -> Semitone.forMajor()
            "m" -> Semitone.forMinor()
            "U" -> Semitone.forUnison()
            "P" -> Semitone.forPerfect()
            else -> Semitone.forOther()
        }
        return NoteColors.colorForSemitone(semitone)
    }

    /**
     * Draws three rows of text: the note name at h/5, the degree name just below the circle
     * centre, and the number at 9/10 of the height. With h = 100, the top row sits at 20 and the
     * number at 90.
     */
    private fun drawInterval(canvas: Canvas, i: Int, x: Float) {
        val intervalString = intervals!![i].toString()
        numberPaint.textSize = textSizeFor(intervalString)
        canvas.drawText(intervalString, x, viewHeight - viewHeight / 10f, numberPaint)

        val name = if (Settings2.getInstance().isSimplifiedDegrees) alternateNames!![i] else names!![i]
        textPaint.textSize = textSizeFor(name!!)
        canvas.drawText(name, x, viewHeight / 2 + circleRadius / 4, textPaint)

        val altLabel = noteNames!![i]
        numberPaint.textSize = textSizeFor(altLabel)
        canvas.drawText(altLabel, x, viewHeight / 5f, numberPaint)
    }

    /**
     * Scales by screen density. At density 2.0, the 20dp circle radius becomes 40px.
     */
    fun dpToPx(dp: Float): Float {
        val r = context.resources
        return dp * r.displayMetrics.density
    }

    companion object {
        private const val TEXT_SIZE = 14
        private const val CIRCLE_RADIUS = 20.0f
    }
}
