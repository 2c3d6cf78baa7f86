/*
 * Makes a span of text clickable and underlined. The target is held untyped, and the integer tag
 * decides how it is cast when the span is tapped.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(private val target: Any, private val tag: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (tag) {
            // Tag 0 expects a function with no arguments, and any other tag expects a
            // View.OnClickListener.
            0 -> (target as () -> Unit).invoke()
            else -> (target as View.OnClickListener).onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (tag) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
    }

}
