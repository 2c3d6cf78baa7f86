/*
 * Stand-ins for HtmlSpanner's tag handlers (net.nightwhistler.htmlspanner.handlers), which no registry
 * here serves, under their R8 names: b_2 = the styled-text handlers R8 merged into one class (the
 * number is the merged kind: bold, italic, underline, lists, list items, span, center, font, link,
 * image, monospace, sub/superscript...), a_2 = a handler that wraps another (the paragraph/div line
 * handler, wn.b_2) with a number. They are held in the spanner's (ub.q_2) handler map; the styling
 * itself is done by android.text.Html when the spanner renders.
 */
package c6

import ub.TagNodeHandler

class b_2(val kind: Int) : TagNodeHandler()

class a_2(val wrappedHandler: TagNodeHandler, val kind: Int) : TagNodeHandler()
