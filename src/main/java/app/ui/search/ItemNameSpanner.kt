/*
 * Appends the item name to the span it is given, as a child span coloured with black_text_color,
 * which is looked up through the binding root's context.
 */
package app.ui.search

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item
import text.spans.SpanBuilder

/**
 * Implements a function type, so an instance can be called like a lambda on a SpanBuilder.
 */
class ItemNameSpanner(
    private val item: Item,
    private val binding: ViewBinding,
) : ((SpanBuilder) -> Unit) {
    override operator fun invoke(span: SpanBuilder) {
        // Child span with the item name in the regular text colour.
        val child = SpanBuilder(span)
        child.text = item.name
        child.color = ContextCompat.getColor(binding.root.context, R.color.black_text_color)
        child.build()
        span.append(child)
    }

}
