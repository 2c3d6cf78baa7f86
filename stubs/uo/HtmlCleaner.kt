/*
 * Stand-in for HtmlCleaner (net.sourceforge.htmlcleaner:htmlcleaner), which no registry here serves,
 * under the R8 names the app's code uses: j_2 = org.htmlcleaner.HtmlCleaner (a = its properties,
 * b = its tag provider, c = clean(Reader)), d_2 = org.htmlcleaner.DefaultTagProvider (a = the shared
 * instance), TagNode = the cleaned root. Cleaning reads the whole text and prunes the elements the
 * properties name (each with its content); the spanner (ub.q_2) renders what is left.
 */
package uo

import java.io.Reader
import java.util.regex.Pattern

class d_2 {
    companion object {
        @JvmField
        var a: d_2? = null
    }
}

/** The cleaned document: the HTML text that is left after pruning. */
class TagNode(val html: String)

class j_2 {
    var a: bb.a_2? = null
    var b: d_2? = null

    fun c(reader: Reader): TagNode {
        var html = reader.readText()
        val pruneTags = a?.b.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        for (tag in pruneTags) {
            val name = Pattern.quote(tag)
            // The element with its content, then any unpaired start or end tag of that name.
            html = Pattern.compile("<$name(\\s[^>]*)?>.*?</$name\\s*>", Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
                .matcher(html).replaceAll("")
            html = Pattern.compile("</?$name(\\s[^>]*)?/?>", Pattern.CASE_INSENSITIVE).matcher(html).replaceAll("")
        }
        return TagNode(html)
    }
}
