// Stand-in for HtmlSpanner's tag handler base and its text helper (net.nightwhistler.htmlspanner:
// TagNodeHandler, TextUtil.replaceHtmlEntities; not served) that app.support2.MultiHelper's span
// builder calls.
package render

import android.text.SpannableStringBuilder
import markup.ElementNode

abstract class TagRenderer {
    @JvmField var spanner: Any? = null

    open fun attach(spanner: Any) {
        this.spanner = spanner
    }

    open fun beforeChildren(node: ElementNode, builder: SpannableStringBuilder) {}

    abstract fun afterChildren(node: ElementNode, builder: SpannableStringBuilder, start: Int, end: Int)
}

object TextNormalizer {
    private val ENTITIES = mapOf("&amp;" to "&", "&lt;" to "<", "&gt;" to ">", "&quot;" to "\"", "&apos;" to "'", "&nbsp;" to "\u00A0")

    // Decodes named and numeric entities; without preserveFormatting runs of white space become one space.
    @JvmStatic
    fun normalize(text: String, preserveFormatting: Boolean): String {
        var result = Regex("&#(x?)([0-9a-fA-F]+);").replace(text) {
            val code = it.groupValues[2].toIntOrNull(if (it.groupValues[1].isEmpty()) 10 else 16)
            if (code != null) String(Character.toChars(code)) else it.value
        }
        for ((entity, value) in ENTITIES) result = result.replace(entity, value)
        return if (preserveFormatting) result else result.replace(Regex("\\s+"), " ")
    }
}
