/*
 * Draws and measures text in a fixed typeface through the same applyTypeface call, keeping bold or
 * italic from the paint's previous typeface when the new face lacks them.
 */
package text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class StyledTypefaceSpan(tf: Typeface) : MetricAffectingSpan() {

    companion object {
        // Fakes the bold and italic styles of the current typeface that the new one lacks.
        @JvmStatic
        fun applyTypeface(paint: TextPaint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Keeps the style bits the old face has and the new one lacks: old 3 (bold italic) and
            // new 1 (bold) leave 2, so only italic is faked.
            val style = oldStyle and tf.style.inv()
            if ((style and 1) != 0) {
                paint.isFakeBoldText = true
            }
            if ((style and 2) != 0) {
                paint.textSkewX = -0.25F
            }
            paint.typeface = tf
        }
    }

    private val typeface: Typeface = tf

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
