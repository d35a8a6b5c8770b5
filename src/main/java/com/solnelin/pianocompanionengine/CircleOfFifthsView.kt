/*
 * Draws an interactive circle of fifths as a square view: twelve 30-degree segments, each with a
 * major key name, a minor name, an accidental count in the centre and, for roots that have a
 * common chord in the currently selected scale, chord labels in thin outer and inner bands.
 * Geometry lives in a unit space with the view centre as origin and 1 as half the width or height.
 * onDraw sets centerX/centerY and scaleX/scaleY, and onTouchEvent later uses them to map touches
 * back into that space. topSegment rotates which array entry sits at each position, and
 * lastSelected picks the scale whose chords colour and label segments. A press reports the root
 * and its chord to the CircleOfFifthsActivity, and dragging rotates topSegment unless the view is
 * frozen.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.piano.NoteColors
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.ChordGroup
import com.solnelin.pianocompanionengine.services.Scale
import com.solnelin.pianocompanionengine.services.ScaleService
import com.solnelin.pianocompanionengine.services.Semitone
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

class CircleOfFifthsView : View{
    /**
     * Receives onRootChanged from touch handling; while null, presses only update the view itself.
     */
    internal var _activity: CircleOfFifthsActivity? = null
    /**
     * Note names from the scale service, read through semitoneAt as entry (position + topSegment)
     * % 12, so each array needs at least 12 entries.
     */
    internal var _majors = arrayOf<Semitone>()
    internal var _minors = arrayOf<Semitone>()
    /**
     * Scale variants, one per key, read through scaleAt with the same rotation; findChord takes
     * the one at lastSelected.
     */
    internal var _majorScales = arrayOf<Scale>()
    internal var _minorScales = arrayOf<Scale>()

    private val textPaint = TextPaint()
    private val labelPaint = TextPaint()
    /**
     * Rotation offset: the entry at (position + topSegment) % 12 is drawn at position, where
     * position 0 is the top segment. Dragging keeps it in 0..11.
     */
    private var topSegment: Int = 0
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Reciprocals of centerX and centerY, set in onDraw, so touch offsets become unit coordinates
     * with the ring edge at distance 1; they are 0 until the first draw.
     */
    private var scaleX = 0f
    private var scaleY = 0f
    /**
     * Screen position (0 at top, counted clockwise) of the highlighted segment; it does not rotate
     * with topSegment.
     */
    private var selectedIndex = 0
    private var dragging: Boolean = false
    private var touchTarget = TouchTarget.UP

    /**
     * Offscreen image of the major, minor and centre fills, rebuilt at view size on every onDraw.
     */
    private var ringBitmap: Bitmap? = null
    /**
     * Whether the highlight sits in the major ring (true) or the minor ring; it also picks the
     * fallback chord quality in findChord.
     */
    private var majorSelected = true
    /**
     * Position whose scale variant drives chord lookups for colours and labels; it follows
     * selectedIndex except while frozen.
     */
    private var lastSelected = 0
    /**
     * While true, presses still select and notify, but lastSelected, touchTarget and topSegment
     * stay as they are.
     */
    private var frozen = false

    /**
     * Tints a segment by the quality of its chord in the lastSelected scale: the quality colour at
     * alpha 80 is blended halfway with white. A chord of another quality blends white with itself
     * and only lowers the alpha. A root with no common chord in the scale gives opaque
     * defaultFillColor.
     */
    private fun segmentColor(s: Array<Scale>, n: Array<Semitone>, index: Int): Int {
        val chord = findChord(s, n, index)
        if (chord != null) {
            var color = defaultFillColor
            if (chord.isMajor()) {
                color = NoteColors.colorForSemitone(Semitone.majorTone)
            } else if (chord.isMinor()) {
                color = NoteColors.colorForSemitone(Semitone.minorTone)
            } else if (chord.isDiminished()) {
                color = NoteColors.colorForSemitone(Semitone.diminishedTone)
            }

            color = ColorUtils.blendARGB(defaultFillColor, ColorUtils.setAlphaComponent(color, 80), 0.5f)

            return color
        }

        return defaultFillColor
    }

    /**
     * Maps a screen position to the entry drawn there; e.g. with topSegment 3, position 10 reads
     * entry (10 + 3) % 12 = 1.
     */
    fun semitoneAt(semitones: Array<Semitone>, i: Int): Semitone {
        return semitones[(i + topSegment) % 12]
    }

    fun scaleAt(scales: Array<Scale>, i: Int): Scale {
        return scales[(i + topSegment) % 12]
    }

    /**
     * Looks for the chord on the semitone at position index among the common chords of the scale
     * at position selectedIndex, or at lastSelected when that argument is omitted. Without the
     * argument, a root outside that scale yields null, which becomes no label and white fill. With
     * it, the touch path gets the fallback chord instead of null.
     */
    private fun findChord(s: Array<Scale>, n: Array<Semitone>, index: Int, selectedIndex: Int? = null): Chord? {
        val scaleService = AppServices.getInstance().scaleService
        val chordService = AppServices.getInstance().chordService
        val scale = scaleAt(s, selectedIndex ?: lastSelected)
        val semitone = semitoneAt(n, index)
        val scaleChords = scaleService.getChordsForScale(scale, chordService, false, false)
        // Takes the first common chord whose root matches by semitone value, not by name.
        val scaleChord = scaleChords.filter { it.group === ChordGroup.CommonChords && it.root.value == semitone.value }.firstOrNull()
        // if chord is not found
        if (scaleChord == null && selectedIndex != null) {
            // fall back to the plain major or minor chord on this semitone
            val chord = if (majorSelected) chordService.getMajorChord() else chordService.getMinorChord()
            return chordService.transposeChord(chord, semitone, 0)
        }
        return scaleChord
    }

    /**
     * Returns the chord category name, or null when findChord finds nothing; onDraw uses null to
     * skip both the chord-band fill and its label.
     */
    private fun chordLabel(s: Array<Scale>, n: Array<Semitone>, index: Int): String? {
        val category = findChord(s, n, index)?.category
        if (category != null) {
            return category.name
        }
        return null
    }

    /**
     * Labels position i by its rotated index. Index 0 gives an empty string, and 1 to 5 give that
     * count with '#'. Index 7 to 11 gives 12 minus the index with 'b', so index 9 gives "3b".
     * Index 6 takes '#' or 'b' from the ambiguity setting.
     */
    private fun accidentalLabel(i: Int, acc: Int): String {
        val index = (i + topSegment) % 12
        if (index == 0) {
            return ""
        }
        if (index == 6) {
            return "6" + (if (Settings2.getInstance().isResolveAmbiguityWithSharp) "#" else "b")
        }
        if (index < 6) {
            return (index).toString() + "#"
        } else {
            val findex = (12 - index)
            return findex.toString() + "b"
        }
    }

    /**
     * Uses the offered size for EXACTLY and AT_MOST, and 60 pixels when the parent leaves the size
     * unspecified.
     */
    private fun measureSize(spec: Int): Int {
        val mode = View.MeasureSpec.getMode(spec)
        val size = View.MeasureSpec.getSize(spec)

        return if (mode === View.MeasureSpec.UNSPECIFIED) {
            60
        } else {
            size
        }
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureSize(widthMeasureSpec)
        val height = measureSize(heightMeasureSpec)

        // Both dimensions take the smaller side, so the view measures as a square.
        setMeasuredDimension(min(width, height), min(width, height))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Offsets from the centre are scaled into unit coordinates, so rad2 compares directly with
        // the squared companion radii.
        val x = (ev.x - centerX) * scaleX
        val y = (ev.y - centerY) * scaleY
        val rad2 = (x * x + y * y)
        // top is 0
        val angle = atan2(x.toDouble(), -y.toDouble())

        // round to the nearest of the 12 segments
        val seg = ((6 * angle / PI).toFloat() + 12.5f).toInt()
        // atan2 gives -PI..PI clockwise from the top, so 6*angle/PI spans -6..6 segment widths;
        // adding 12.5 makes the value positive, and truncation then rounds to the nearest segment.
        // At 40 degrees: 1.33 + 12.5 = 13.83, seg 13, index 1. At -20 degrees: 11.83, index 11.
        val index = seg % 12

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // dragging is set before the centre check, so a press inside minorOuterRadius can
                // still rotate the ring on move, measured from the existing selectedIndex.
                dragging = true
                // no selection if touch is inside the minor outer radius
                if (rad2 < minorOuterRadius*minorOuterRadius) return true
                selectedIndex = index
                if (!frozen) {
                    lastSelected = selectedIndex
                }

                // The outer chord band (radius 0.87 and beyond) selects the segment but leaves
                // majorSelected unchanged and sends no callback.
                if (rad2 >= shiftInnerRadius*shiftInnerRadius) {
                    touchTarget = TouchTarget.SHIFT
                } else if (rad2 >= majorInnerRadius*majorInnerRadius) {
                    // touch is inside the major ring
                    if (!frozen) {
                        touchTarget = TouchTarget.MAJOR
                    }
                    majorSelected = true
                    val semitone = semitoneAt(_majors, index)
                    // The scale position passed is lastSelected, so while frozen the touched root
                    // is matched against the frozen scale and may get the plain major or minor
                    // fallback chord.
                    val chord = findChord(_majorScales, _majors, index, lastSelected)
                    _activity?.onRootChanged(semitone, true, chord)
                } else {
                    // The remaining band runs from minorOuterRadius to majorInnerRadius (0.41 to
                    // 0.594), which is the minor ring.
                    if (!frozen) {
                        touchTarget = TouchTarget.MINOR
                    }
                    majorSelected = false
                    val semitone = semitoneAt(_minors, index)
                    val chord = findChord(_minorScales, _minors, index, lastSelected)
                    _activity?.onRootChanged(semitone, false, chord)
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                "Moving: " + x.toString() + " " + y.toString()
                if (dragging && !frozen) {
                    // diff is how far the finger moved counter-clockwise, mod 12, and adding it to
                    // topSegment keeps the grabbed key under the finger. E.g. with selected 2 and
                    // the finger at 3, diff is 11. Position 3 then reads (3 + t + 11) % 12 = (2 +
                    // t) % 12, the key that was at 2.
                    val diff = (selectedIndex - index + 12) % 12
                    "Moving:" + diff
                    if (diff > 0) {
                        topSegment = (topSegment + diff) % 12
                        invalidate()
                    }
                    selectedIndex = index
                    // lastSelected follows the finger, so chord colours and labels track the
                    // dragged key.
                    lastSelected = selectedIndex
                }
            }
            // ACTION_UP leaves selection, highlight and drag state as they are.
            MotionEvent.ACTION_UP -> {
            }
            else -> {
                "Event: " + ev.action
                // Any other action, such as cancel, ends the drag, resets touchTarget and redraws.
                touchTarget = TouchTarget.UP
                dragging = false
                invalidate()
            }
        }
        return true
    }

    /**
     * Loads scale data, then sets up the two paints: a monospace paint for names and accidentals,
     * and a serif paint for chord labels.
     */
    private fun init() {
        reloadScales()

        if (VersionCheck.isSdkAbove11()) {
            UiUtils.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null)
        }

        textPaint.isAntiAlias = true

        textPaint.textAlign = Paint.Align.LEFT
        textPaint.typeface = Typeface.MONOSPACE

        labelPaint.isAntiAlias = true

        labelPaint.textAlign = Paint.Align.LEFT
        labelPaint.typeface = TypefaceHelper.instance.getTypeface(context, R.font.notoserif)
    }

    /**
     * Rebuilds the note and scale-variant arrays for the major and minor scale ids with the
     * current accidental setting, then redraws. The !! requires both ids to resolve in the scale
     * service.
     */
    fun reloadScales() {
        val s = Settings2.getInstance()
        val accidental = s.accidental
        val scaleService = AppServices.getInstance().getScaleService()
        _majors = scaleService.getScaleNotes(scaleService.findScaleById(ScaleService.majorScaleId)!!, accidental)
        _minors = scaleService.getScaleNotes(scaleService.findScaleById(ScaleService.minorScaleId)!!, accidental)
        _majorScales = scaleService.getScaleVariants(scaleService.findScaleById(ScaleService.majorScaleId)!!, accidental)
        _minorScales = scaleService.getScaleVariants(scaleService.findScaleById(ScaleService.minorScaleId)!!, accidental)

        invalidate()
    }

    private enum class TouchTarget {
        UP, MAJOR, MINOR, SHIFT
    }

    /**
     * Centre and scale values are set first because buildRingBitmap and later touches read them.
     * Drawing then goes in order: the cached fills, the per-segment chord bands and selection in
     * unit space, and finally labels placed in pixels.
     */
    protected override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        centerX = (w / 2).toFloat()
        scaleX = 1f / centerX
        centerY = (h / 2).toFloat()
        scaleY = 1f / centerY

        // Rebuilt on every draw, so fill colours follow the current lastSelected and topSegment.
        buildRingBitmap(w, h)
        canvas.save()
        canvas.translate(centerX, centerY)
        canvas.scale(centerX, centerY)

        // The cached ring already reflects topSegment, so it is drawn without extra rotation.
        val angle = 0f
        canvas.save()

        canvas.rotate(angle)

        val bitmap = ringBitmap
        // RectF(-1, -1, 1, 1) in the scaled space covers the whole view.
        canvas.drawBitmap(bitmap!!, null, RectF(-1f, -1f, 1f, 1f), null)

        canvas.restore()

        // Each pass draws at the top and then rotates the canvas 30 degrees clockwise, so segment
        // i lands at 30*i degrees; twelve turns bring the canvas back to its start angle.
        for (i in 0..11) {
            if (!TextUtils.isEmpty(chordLabel(_majorScales, _majors, i))) {
                // Chord bands are painted only where the lastSelected scale has a common chord on
                // that root: 0.87 to 0.98 for major, 0.3 to 0.41 for minor. Other segments stay
                // unfilled.
                drawRingSegment(canvas, shiftInnerRadius, majorOuterRadius, 0f, 30f, segmentColor(_majorScales, _majors, i), overlayColor, defaultStrokeWidth)
            }
            if (!TextUtils.isEmpty(chordLabel(_minorScales, _minors, i))) {
                drawRingSegment(canvas, minorInnerRadius, minorOuterRadius, 0f, 30f, segmentColor(_minorScales, _minors, i), overlayColor, defaultStrokeWidth)
            }

            if (i == selectedIndex) {
                drawSelection(canvas)
            }

            val angle = (30).toFloat()
            canvas.rotate(angle)
        }
        canvas.save();
        // Undoes the unit scaling before labels; drawLabel then resets the matrix and places text
        // itself in pixels.
        canvas.scale(scaleX, scaleY)

        val accidentalLabels = arrayOfNulls<CharSequence>(12)
        val minorLabels = arrayOfNulls<CharSequence>(12);
        val majorLabels = arrayOfNulls<CharSequence>(12);
        val minorChordLabels = arrayOfNulls<CharSequence>(12);
        val majorChordLabels = arrayOfNulls<CharSequence>(12);
        var ai = topSegment * 7 % 12
        for (i in 0..11) {

            val text = accidentalLabel(i, ai)
            accidentalLabels[i] = text

            majorLabels[i] = semitoneAt(_majors, i).name
            ai = (ai + 9) % 12

            minorLabels[i] = semitoneAt(_minors, i).name.lowercase()
            ai = (ai + 10) % 12

            var label = chordLabel(_majorScales, _majors, i)
            if (!TextUtils.isEmpty(label)) {
                // Only roots with a chord get a label; the others stay null, which labelScale
                // skips and the draw loop tests with isEmpty.
                majorChordLabels[i] = ChordUiUtils.formatSuperscript(label!!)

            }
            label = chordLabel(_minorScales, _minors, i)
            if (!TextUtils.isEmpty(label)) {
                minorChordLabels[i] = ChordUiUtils.formatSuperscript(label!!)

            }

        }

        var degrees = 0;
        // Downward nudge in unit space for names and accidentals; chord labels are instead lifted
        // by their own height inside drawLabel.
        val yoffset = 0.035f
        for (i in 0..11) {

            var textScale = 0.5f

            val text1 = accidentalLabels[i];
            // Label radii sit inside their bands: accidentals at 0.225 (three quarters of the
            // centre disk), majors at 0.732, minors at 0.502, major chords at 0.925 and minor
            // chords at 0.355.
            var d = minorInnerRadius / 4 * 3
            // x = d sin, y = -d cos puts 0 degrees at the top and runs clockwise, matching the
            // segment rotation above.
            var x = d * Math.sin(Math.toRadians(degrees.toDouble()))
            var y = -d * Math.cos(Math.toRadians(degrees.toDouble()))

            // Every label in one ring gets the same size, derived from the widest label in that
            // ring.
            var scale = labelScale(accidentalLabels)
            drawLabel(canvas, x.toFloat(), y.toFloat() + yoffset, text1!!, scale * textScale, textPaint, false);

            val text2 = majorLabels[i];
            d = 0.5f * (majorInnerRadius + shiftInnerRadius)
            x = d * Math.sin(Math.toRadians(degrees.toDouble()))
            y = - d * Math.cos(Math.toRadians(degrees.toDouble()))

            textScale = 0.9f
            scale = labelScale(majorLabels)
            // The highlight colour applies only at the selected position in the selected ring.
            drawLabel(canvas, x.toFloat(), y.toFloat()  + yoffset, text2!!, scale * textScale, textPaint,  (i == selectedIndex && majorSelected));

            val text3 = minorLabels[i];
            d = 0.5f * (minorOuterRadius + majorInnerRadius)
            x = d * Math.sin(Math.toRadians(degrees.toDouble()))
            y = -d * Math.cos(Math.toRadians(degrees.toDouble()))

            textScale = 0.80f
            scale = labelScale(minorLabels)
            drawLabel(canvas, x.toFloat(), y.toFloat()  + yoffset, text3!!, scale * textScale, textPaint, (i == selectedIndex && !majorSelected));

            if (!TextUtils.isEmpty(majorChordLabels[i])) {
                val text3 = majorChordLabels[i];
                d = 0.5f * (shiftInnerRadius + majorOuterRadius)
                x = d * Math.sin(Math.toRadians(degrees.toDouble()))
                y = -d * Math.cos(Math.toRadians(degrees.toDouble()))

                textScale = 0.8f
                scale = labelScale(majorChordLabels)
                drawLabel(canvas, x.toFloat(), y.toFloat(), text3!!, scale * textScale, labelPaint, false);
            }
            if (!TextUtils.isEmpty(minorChordLabels[i])) {
                val text3 = minorChordLabels[i];
                d = 0.5f * (minorInnerRadius + minorOuterRadius)
                x = d * Math.sin(Math.toRadians(degrees.toDouble()))
                y = -d * Math.cos(Math.toRadians(degrees.toDouble()))

                textScale = 0.45f
                scale = labelScale(minorChordLabels)
                drawLabel(canvas, x.toFloat(), y.toFloat(), text3!!, scale * textScale, labelPaint, false);
            }

            degrees += 30
        }
        canvas.restore()
    }

    /**
     * Measures every non-null label at text size 1 and multiplies the widest width by a factor
     * chosen from the longest label length: 0.05 for 3 characters, 0.025 for 4 or 5, otherwise
     * 0.07. textPaint's size is left at 1, and textPaint does the measuring even for labels drawn
     * with labelPaint.
     */
    private fun labelScale(labels: Array<CharSequence?>): Float {
        textPaint.textSize = 1.0f
        // Segments without a chord have no label and are left out.
        val size = labels.filterNotNull().map { textPaint.measureText(it.toString()) }.maxOrNull()
        val len = labels.filterNotNull().map { it.length }.maxOrNull()
        val multiplier = when (len) {
            3 -> 0.05f
            4 -> 0.025f
            5 -> 0.025f
            else -> {
                0.07f
            }
        }

        // Callers pass arrays with at least one non-null entry (the name arrays are full, and
        // chord arrays are checked before the call), which the !! depends on.
        return size!! * multiplier
    }

    /**
     * Draws text roughly centred on unit point (x, y) from the view centre, at a text size of
     * multiplier times centerX pixels.
     */
    private fun drawLabel(canvas: Canvas, x: Float, y: Float, text: CharSequence, multiplier: Float, paint: TextPaint, selected: Boolean) {
        val textRect = Rect()
        canvas.save()
        // Resetting the matrix drops the unit-space transforms, so position and size below are in
        // pixels.
        canvas.setMatrix(null)
        paint.textSize = multiplier * centerX
        paint.getTextBounds(text.toString(), 0, text.length, textRect)
        if (selected) {
            paint.color = selectedTextColor
        } else {
            paint.color = defaultTextColor
        }
        // half of the text width, slightly widened; letters are spread over it
        val f = textRect.width() / 2 * 1.1f

        // Moves to the label's pixel position, shifted left by f so the text sits roughly centred.
        canvas.translate(centerX + x * centerX - f, centerY + y * centerY)

        if (text is String) {
            var fl = 0.0f
            // Each letter is drawn alone and advanced by f / length * 1.8; for a 40-pixel
            // two-letter label, f is 22 and the letters start at 0 and 19.8.
            for (j in 0 until text.length) {
                val letter = text.substring(j, j + 1);
                canvas.drawText(letter, fl, 0f, paint)
                val add = f / text.length * 1.8f
                fl += add
            }
        } else if (text is SpannableStringBuilder) {
            // StaticLayout draws from its top edge, so the origin is raised by the text height. A
            // CharSequence of another type reaches neither branch and draws nothing.
            canvas.translate(0f, -1 * textRect.height().toFloat())
            val sl: StaticLayout = StaticLayout(text, paint, canvas.width,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
            sl.draw(canvas)
        }

        canvas.restore()
    }

    fun setListener(activity: CircleOfFifthsActivity) {
        _activity = activity
    }

    /**
     * Redraws so labels, colours and chord lookups use the new rotation; values in 0..11, like
     * those dragging produces, keep the array indices valid.
     */
    fun setTopSegment(topSegment: Int) {
        this.topSegment = topSegment
        invalidate()
    }

    /**
     * Affects only later touches; it does not redraw.
     */
    fun setFrozen(frozen: Boolean) {
        this.frozen = frozen
    }

    /**
     * Outlines the current segment in the major ring (0.594 to 0.87) or the minor ring (0.41 to
     * 0.594) with the selection colour and a thicker black edge. It relies on onDraw having
     * rotated the canvas to that segment.
     */
    private fun drawSelection(canvas: Canvas) {
        var r1 = minorOuterRadius
        var r2 = majorInnerRadius
        if (majorSelected) {
            r1 = majorInnerRadius
            r2 = shiftInnerRadius
        }
        drawRingSegment(canvas, r1, r2, 0f, 30f, selectionColor, defaultStrokeColor, outlineStrokeWidth)
    }

    private  fun drawRingSegment(canvas: Canvas, r1: Float,  r2: Float, startAngle: Float, sweepAngle: Float,
                                 color: Int, strokeColor: Int, strokeWidth: Float)
    {
        canvas.save()
        // A 255-degree turn moves an arc from 0 to 30 degrees to 255 to 285, centred on 270, which
        // is straight up on Android's clockwise canvas and matches touch index 0.
        val rotation = 90 * 3 - 15
        canvas.rotate(rotation.toFloat())
        // A stroke as wide as the band, drawn on the middle radius, fills the annular sector
        // between r1 and r2.
        val radius = (r1 + r2)/2
        val rMax = max(r1, r2)
        val rMin = min(r1, r2)
        val paint = Paint()

        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = (rMax - rMin)
        paint.isAntiAlias = true

        val paintB = Paint()

        paintB.color = strokeColor
        paintB.style = Paint.Style.STROKE
        paintB.strokeWidth = strokeWidth
        paintB.isAntiAlias = true

        canvas.drawArc(RectF(-radius, -radius, radius, radius),
                startAngle, sweepAngle, false, paint)

        val path = Path()
        val rectOut = RectF(-rMax, -rMax, rMax, rMax)
        val rectIn = RectF(-rMin, -rMin, rMin, rMin)
        path.addArc(rectOut, startAngle, sweepAngle)
        path.addArc(rectIn, startAngle, sweepAngle)


        val angle1 = Math.toRadians(startAngle.toDouble())
        val x1 = rMax.toDouble() * Math.cos(angle1)
        val y1 = rMax.toDouble() * Math.sin(angle1)
        val x1In = rMin.toDouble() * Math.cos(angle1)
        val y1In = rMin.toDouble() * Math.sin(angle1)
        path.moveTo(x1In.toFloat(), y1In.toFloat())
        path.lineTo(x1.toFloat(), y1.toFloat())

        // The second edge uses sweepAngle as its angle, which equals the end angle because every
        // caller passes startAngle 0.
        val angle2 = Math.toRadians(sweepAngle.toDouble())
        val x2 = rMax.toDouble() * Math.cos(angle2)
        val y2 = rMax.toDouble() * Math.sin(angle2)
        val x2In = rMin.toDouble() * Math.cos(angle2)
        val y2In = rMin.toDouble() * Math.sin(angle2)
        path.moveTo(x2In.toFloat(), y2In.toFloat())
        path.lineTo(x2.toFloat(), y2.toFloat())

        canvas.drawPath(path, paintB)
        canvas.restore()
    }

    /**
     * Paints the major, minor and centre fills for all twelve segments into a fresh bitmap,
     * recycling the previous one. It reads centerX and centerY, so onDraw must set them first. The
     * bitmap holds no text or selection.
     */
    private fun buildRingBitmap(widht: Int, height: Int) {
        if (ringBitmap != null) {
            ringBitmap!!.recycle()
        }

        ringBitmap = Bitmap.createBitmap(widht, height, Bitmap.Config.ARGB_8888)

        val bitmapCanvas = Canvas()
        bitmapCanvas.setBitmap(ringBitmap)
        bitmapCanvas.translate(centerX, centerY)
        bitmapCanvas.scale(centerX, centerY)
        for (i in 0..11) {
            drawRingSegment(bitmapCanvas, majorInnerRadius, shiftInnerRadius, 0f, 30f, segmentColor(_majorScales, _majors, i), overlayColor, defaultStrokeWidth)
            drawRingSegment(bitmapCanvas, minorOuterRadius, majorInnerRadius, 0f, 30f, segmentColor(_minorScales, _minors, i), overlayColor, defaultStrokeWidth)
            // r1 0 and minorInnerRadius 0.3 give a 0.3-wide stroke at radius 0.15, which fills the
            // centre wedge out to 0.3.
            drawRingSegment(bitmapCanvas, 0F, minorInnerRadius, 0f, 30f, defaultFillColor, overlayColor, defaultStrokeWidth)
            bitmapCanvas.rotate(30f)
        }

        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE

        // inner circle
        paint.color = Color.BLACK
        paint.strokeWidth = outlineStrokeWidth
        // A black ring at majorInnerRadius separates the minor and major name rings.
        bitmapCanvas.drawOval(RectF(-majorInnerRadius, -majorInnerRadius, majorInnerRadius, majorInnerRadius), paint)
    }

    /**
     * Radii are fractions of half the view size. The minor chord band runs 0.3 to 0.41, minor
     * names 0.41 to 0.594, major names 0.594 to 0.87, and the major chord band 0.87 to 0.98. The
     * 0.46 left after the two 0.11 bands is split two fifths to minors and three fifths to majors.
     */
    companion object {
        private var ringThickness = .11f
        private var minorInnerRadius = .3f
        private var majorOuterRadius = .98f
        private var minorOuterRadius = minorInnerRadius + ringThickness
        private var majorInnerRadius = minorOuterRadius + (majorOuterRadius - minorInnerRadius - 2 * ringThickness) / 5 * 2
        private var shiftInnerRadius = majorInnerRadius + (majorOuterRadius - minorInnerRadius - 2 * ringThickness) / 5 * 3
        private var defaultStrokeWidth = 0.01f
        private var outlineStrokeWidth = defaultStrokeWidth * 1.3f
        private val selectionColor = Color.parseColor("#ff9900")
        private var defaultFillColor = Color.WHITE
        private var defaultTextColor = Color.BLACK
        private var selectedTextColor = Color.WHITE
        /**
         * Translucent black used for the thin segment borders.
         */
        private val overlayColor = Color.parseColor("#60000000")
        private var defaultStrokeColor = Color.BLACK
    }

    /**
     * Every constructor calls init, so the scale arrays and paints are ready before the first
     * layout.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }
}
