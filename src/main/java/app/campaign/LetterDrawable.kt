/*
 * Draws a rectangle filled with the builder's color, then one line of white, anti-aliased text
 * centred in its bounds. The text size comes from the builder or, when negative, from the bounds
 * on every draw.
 */
package app.campaign

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import kotlin.math.min

class LetterDrawable(
    builder: TextDrawableBuilder,
) : ShapeDrawable(builder.shape as RectShape) {
    private val text: String = builder.text

    private val textSize: Int = builder.textSize

    private val height: Int = -1

    private val width: Int = -1

    private val textPaint: Paint = Paint()

    init {
        val baseColor = builder.color
        textPaint.apply {
            setColor(Color.WHITE)
            isAntiAlias = true
            isFakeBoldText = false
            style = Paint.Style.FILL
            typeface = builder.typeface as Typeface
            textAlign = Paint.Align.CENTER
            strokeWidth = DEFAULT_STROKE.toFloat()
        }
        Paint().apply {
            color =
                Color.rgb(
                    (Color.red(baseColor) * 0.9f).toInt(),
                    (Color.green(baseColor) * 0.9f).toInt(),
                    (Color.blue(baseColor) * 0.9f).toInt(),
                )
            style = Paint.Style.STROKE
            strokeWidth = DEFAULT_STROKE.toFloat()
        }
        paint.color = baseColor
    }

    /**
     * The shape is drawn first so the text lands on top. The canvas is saved and moved to the
     * bounds' corner so text coordinates are relative to it, then restored. For example, 100x60
     * bounds with textSize -1 give fontSize 30, x 50, and a baseline at 30 minus half of (descent
     * + ascent). Ascent is negative, so the baseline drops and the glyphs sit centred vertically.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val r = bounds
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())

        val width = if (width < 0) r.width() else width
        val height = if (height < 0) r.height() else height
        val fontSize = if (textSize < 0) (min(width, height) / 2) else textSize
        textPaint.textSize =
            fontSize.toFloat()
        canvas.drawText(
            text,
            width / 2.0f,
            (height / 2).toFloat() - (textPaint.descent() + textPaint.ascent()) / 2f,
            textPaint,
        )

        canvas.restoreToCount(count)
    }

    /**
     * This returns -1, the Drawable value for no intrinsic size, so the drawable takes whatever
     * bounds it is given.
     */
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    companion object {
        const val DEFAULT_STROKE = 0
    }
}
