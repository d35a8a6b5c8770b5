/*
 * Draws one glyph string from symbolUnicode in the R.font.bravura typeface, sized from the view's
 * measured height. With needsLines it first draws five horizontal lines and puts the glyph's
 * baseline relative to the lowest line, moved by linesOffset gaps; otherwise the glyph is centred
 * both ways. The properties are plain vars whose setters don't call invalidate, so they take
 * effect on the next draw.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.solnelin.pianocompanion.R

class SymbolsDisplayView: View {

    var symbolUnicode = ""
    var needsLines = false

    /**
     * Each step moves the glyph's baseline up by one line gap.
     */
    var linesOffset = 0

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)


        val typeface = TypefaceHelper.instance.getTypeface(context, R.font.bravura)

        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            this.typeface = typeface
        }

        if (needsLines) {
            // five staff lines centred vertically, the symbol placed relative to the bottom line
            val gap = measuredHeight * 0.12f
            // For height 100: gap is 12, the first line is at 50 - 24 = 26, lines fall at 26, 38,
            // 50, 62 and 74, and currentY ends at 86, one gap below the last line.
            var currentY = measuredHeight / 2 - (4 * gap) / 2
            for (i in 1..5) {
                canvas.drawLine(0f, currentY, measuredWidth.toFloat(), currentY, LINE_PAINT)
                currentY += gap
            }
            paint.textSize = measuredHeight * 0.45f
            val bounds = Rect()
            paint.getTextBounds(symbolUnicode, 0, symbolUnicode.length, bounds)
            // With linesOffset 0 and height 100 the baseline is 86 - 36 = 50, the middle line; the
            // x term centres the glyph's bounds horizontally.
            canvas.drawText(
                symbolUnicode,
                measuredWidth / 2f - bounds.exactCenterX(),
                currentY - gap * (linesOffset + 3),
                paint
            )
        } else {
            // Subtracting exactCenterY centres the glyph's bounds rather than its baseline, e.g.
            // height 100 with bounds top -40 and bottom 0 gives baseline 50 + 20 = 70.
            paint.textSize = measuredHeight * 0.6f

            val bounds = Rect()
            paint.getTextBounds(symbolUnicode, 0, symbolUnicode.length, bounds)
            canvas.drawText(
                symbolUnicode,
                measuredWidth / 2f - bounds.exactCenterX(),
                measuredHeight / 2f - bounds.exactCenterY(),
                paint
            )
        }
    }

    companion object {
        /**
         * One paint, a 3-pixel black stroke, is shared by every instance for the lines.
         */
        private val LINE_PAINT = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 3f
        }
    }
}
