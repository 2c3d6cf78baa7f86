// Stand-in for HtmlSpanner's handlers that render a tag's content themselves (not served):
// app.support2.MultiHelper does not walk the children of a tag such a handler renders.
package blocks

import render.TagRenderer

abstract class RawContentRenderer : TagRenderer()
