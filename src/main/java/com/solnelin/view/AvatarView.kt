/*
 * Shows a user's avatar clipped to a circle with a stroked border. Setting user starts a Glide
 * load of the picture into this view with a plain circle drawable as placeholder, or shows that
 * circle alone when there is no picture. onMeasure fills rectF with the offered size, and onDraw
 * uses it to draw the border, clip to a circle and let the image view draw inside. Every
 * constructor calls initialize, which creates the rect, path and paints that onMeasure and onDraw
 * dereference with !!.
 */
package com.solnelin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.UserDto

class AvatarView : AppCompatImageView {
    internal var paint: Paint? = null
    private var borderPaint: Paint? = null
    internal var shape = DEFAULT_SHAPE
    private var avatarSize: Int = 0
    internal var cornerRadius: Int = 0
    internal var rectF: RectF? = null
    internal var clipPath: Path? = null
    var user: UserDto? = null
        set(value) {
            field = value
            loadAvatarImage()
        }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initShape(attrs)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initShape(attrs)
        initialize()
    }

    private fun initShape(attrs: AttributeSet) {
        shape = DEFAULT_SHAPE
    }

    internal var drawable: Drawable? = null
    private fun createCircleDrawable() {
        drawable = object : Drawable() {
            override fun draw(canvas: Canvas) {
                // The circle is centred on whole pixels and its radius is half the canvas height,
                // at least 1; a 48x40 canvas gives centre (24, 20) and radius 20. paint has only
                // anti-aliasing set, so the circle uses Paint's default colour.
                val cx = Math.round(canvas.width * 0.5f).toFloat()
                val cy = Math.round(canvas.height * 0.5f).toFloat()
                val r = Math.max(canvas.height / 2f, 1f)
                canvas.drawCircle(cx, cy, r, paint!!)
            }

            override fun setAlpha(i: Int) {}

            override fun setColorFilter(colorFilter: ColorFilter?) {}

            override fun getOpacity(): Int {
                return 0
            }
        }
    }


    private fun loadAvatarImage() {
        createCircleDrawable()
        val picture = user?.picture
        if (picture != null) {
            // The placeholder circle shows until the picture arrives, which is centre-cropped and
            // requested at avatarSize by avatarSize pixels.
            Glide.with(context)
                .load(picture)
                .placeholder(drawable)
                .centerCrop()
                .override(avatarSize, avatarSize)
                .into(this)
        } else {
            setImageDrawable(drawable)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Requires initialize() to have run first, which every constructor calls.
        val cX = rectF!!.centerX()
        val cY = rectF!!.centerY()
        // The border radius is inset by the stroke width, and the stroke straddles that radius:
        // with height 40 and stroke 2, the radius is 18 and the ring covers 17 to 19.
        canvas.drawCircle(cX, cY, rectF!!.height() / 2 - borderPaint!!.strokeWidth, borderPaint!!)
        // Rebuild the clip circle so it does not accumulate across draws
        clipPath!!.reset()
        // The clip radius is the full half-height, 20 for a height of 40, and it is reset first so
        // circles do not pile up across draws.
        clipPath!!.addCircle(cX, cY, rectF!!.height() / 2, Path.Direction.CW)
        canvas.clipPath(clipPath!!)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val h = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // rectF uses the sizes offered by the measure specs, not the measured width and height.
        rectF!!.set(0f, 0f, w, h)
    }

    /**
     * Initializes the view's bounds, clip path, sizes and paints.
     */
    protected fun initialize() {
        // Clipping a canvas to a path is not hardware accelerated before API 18, so the view uses
        // a software layer on API levels 11 to 17.
        if (android.os.Build.VERSION.SDK_INT < 18 && android.os.Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        rectF = RectF()
        clipPath = Path()
        avatarSize = resources.getDimensionPixelSize(R.dimen.list_avatar_size)
        // The size is converted from dp and truncated: at density 3 this gives 6 px.
        cornerRadius = dpToPx(2f)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint!!.style = Paint.Style.STROKE
        // SRC_OVER is normal alpha blending, so the border is painted over what lies beneath.
        borderPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        borderPaint!!.color = ContextCompat.getColor(context, R.color.list_item_avatar_border)

        borderPaint!!.strokeWidth = context.resources.getDimension(R.dimen.list_avatar_border_size)
    }


    private fun dpToPx(dp: Float): Int {
        val r = resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics
        )
        // toInt truncates toward zero: 2 dp at density 1.33 is 2.66 px and becomes 2.
        return px.toInt()
    }

    companion object {

        private val DEFAULT_SHAPE = 0
    }
}
