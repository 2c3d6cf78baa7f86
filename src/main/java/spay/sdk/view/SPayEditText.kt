/*
 * The base edit text for the SDK applies a typeface chosen by the spay_font attribute of the
 * SpayTextView styleable. A missing value, "regular" or any unrecognised value all get the regular
 * face.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import spay.sdk.R

open class SPayEditText : AppCompatEditText {
    constructor(context: Context, attributes: AttributeSet? = null) : super(context, attributes) {
        val attrs = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.SpayTextView,
            0,
            0
        )

        val font = when (attrs.getString(R.styleable.SpayTextView_spay_font) ?: "regular") {
            "regular" -> R.font.spay_sans_text
            "medium" -> R.font.spay_sans_text_medium
            "semibold" -> R.font.spay_sans_text_semibold
            else -> R.font.spay_sans_text
        }

        typeface = ResourcesCompat.getFont(context, font)

        // The typed array is released after its last read and must not be touched afterwards.
        attrs.recycle()
    }
}
