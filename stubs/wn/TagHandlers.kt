/*
 * Stand-ins for HtmlSpanner's tag handlers (net.nightwhistler.htmlspanner.handlers), which no registry
 * here serves, under their R8 names: b_2 = NewLineHandler (number of new lines), a_2 = the
 * header/font-size handler (relative size and R8's merged kind), c = PreHandler. They are held in the
 * spanner's (ub.q_2) handler map; the styling itself is done by android.text.Html when the spanner
 * renders.
 */
package wn

import ub.TagNodeHandler

class b_2(val newLines: Int) : TagNodeHandler()

class a_2(val size: Float, val kind: Int) : TagNodeHandler()

class c : TagNodeHandler()
