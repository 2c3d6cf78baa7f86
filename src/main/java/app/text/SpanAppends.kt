package app.text

import androidx.annotation.ColorInt
import text.spans.SpanBuilder

/**
 * Appends text in the given colour: a child builder with that text and colour, built and appended
 * (as AppUtils.appendText does without colour).
 */
fun SpanBuilder.appendColored(text: CharSequence, @ColorInt color: Int) {
    val child = SpanBuilder(this).apply {
        this.text = text
        this.color = color
    }
    child.build()
    append(child)
}

/**
 * Appends a label (the text after an icon): a child builder with that text, built and appended.
 */
fun SpanBuilder.appendLabel(text: CharSequence) {
    val child = SpanBuilder(this).apply {
        this.text = text
    }
    child.build()
    append(child)
}
