// Stand-in for the HtmlCleaner types (org.htmlcleaner: TagNode, ContentNode, OpenTags' tag entries,
// the tag-info dictionary; not served) that app.support2.MultiHelper's HtmlSpanner span builder
// (kind 23's open-tag list, appendSpannedNode) reads.
package markup

open class ElementNode(@JvmField val tag: String) {
    @JvmField val children: MutableList<Any?> = ArrayList()
}

class TextNode(@JvmField val text: CharSequence)

class OpenTag(@JvmField val name: String)

// alias: the tag whose opening closes this one (HtmlCleaner's fatal tag).
class TagInfo(@JvmField val name: String, @JvmField val alias: String?)

class TagMap : HashMap<String, TagInfo>()

class TagDictionary(@JvmField val tags: TagMap = TagMap())
