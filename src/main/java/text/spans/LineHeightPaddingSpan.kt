package text.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

// Adds extra space above the first line and below the last line of the span.
class LineHeightPaddingSpan(private val extraTop: Int, private val extraBottom: Int) : LineHeightSpan {

    // True right after the top padding was applied to a line.
    private var pending = true

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanEnd = (text as Spanned).getSpanEnd(this)
        // The values are equal only on the span's first line, which gets the extra top space.
        if (spanstartv == lineHeight) {
            fm.top -= extraTop
            fm.ascent -= extraTop
            pending = true
        } else if (pending && text[start - 1] != '\n') {
            pending = false
            fm.top += extraTop
            fm.ascent += extraTop
        } else {
            pending = false
        }
        // The span's last line can end at spanEnd or one character past it, so both cases get
        // bottom space.
        if (end == spanEnd || end - 1 == spanEnd) {
            fm.descent += extraBottom
            fm.bottom += extraBottom
        }
    }
}
