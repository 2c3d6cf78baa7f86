/*
 * Stand-in for net.nightwhistler.htmlspanner.HtmlSpanner, which no registry here serves, under its R8
 * name ub.q_2: b = the tag handlers by tag name (G = registerHandler, X = unregisterHandler),
 * c_2/d/e = the default, serif and sans-serif font families, C = render a cleaned document
 * (uo.TagNode) into a builder. Rendering hands the cleaned HTML to android.text.Html.fromHtml, which
 * styles the tags the registered handlers stand for. TagNodeHandler is the handlers' common type
 * (net.nightwhistler.htmlspanner.TagNodeHandler). The constructor's number is R8's merged-class kind;
 * the flag is HtmlSpanner's stripExtraWhiteSpace (Html.fromHtml collapses white space either way).
 */
package ub

import android.text.Html
import android.text.SpannableStringBuilder
import java.util.HashMap

abstract class TagNodeHandler

class q_2(val kind: Int, val stripExtraWhiteSpace: Boolean) {
    var b: HashMap<String, TagNodeHandler> = HashMap()
    var c_2: uj.c? = null
    var d: uj.c? = null
    var e: uj.c? = null

    fun G(tagName: String, handler: TagNodeHandler) {
        b[tagName] = handler
    }

    fun X(tagName: String) {
        b.remove(tagName)
    }

    fun C(builder: SpannableStringBuilder, node: uo.TagNode) {
        builder.append(Html.fromHtml(node.html, Html.FROM_HTML_MODE_LEGACY))
    }
}
