package text.spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text. A child is made with its parent, given its text and style, built, and then
 * appended to the parent, which keeps the child's spans. build appends the text, if any, and
 * applies this builder's colour, typeface and extra spans over everything it holds.
 */
class SpanBuilder(val parent: SpanBuilder?) : SpannableStringBuilder() {
    var text: CharSequence? = null
    var color: Int? = null
    var typeface: Typeface? = null
    val spans: MutableList<Any> = ArrayList()

    fun build() {
        text?.let { append(it) }
        val end = length
        color?.let { setSpan(ForegroundColorSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        typeface?.let { setSpan(StyledTypefaceSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        for (span in spans) {
            setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Adds a text style (a Typeface style such as DEFAULT_STYLE) that build spans over the text.
     */
    fun applyStyle(style: Int) {
        spans.add(StyleSpan(style))
    }

    /**
     * Appends plain text to parent, for example a separator between two built children.
     */
    fun appendText(parent: SpanBuilder, text: CharSequence) {
        parent.append(text)
    }

    companion object {
        const val DEFAULT_STYLE = Typeface.NORMAL
    }
}
