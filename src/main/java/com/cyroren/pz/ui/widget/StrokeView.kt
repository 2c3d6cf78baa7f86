/*
 * Draws a solid rectangle over its whole bounds in the paint's colour; setColor changes that
 * colour and requests a redraw.
 */
package com.cyroren.pz.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * A separator line: fills its bounds with one colour.
 */
class StrokeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Until setColor is called, the paint keeps Paint's default colour, opaque black.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
