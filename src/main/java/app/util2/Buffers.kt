package app.util2

/**
 * One node of the emoji trie that app.dispatch2.TaggedDispatcher builds from an emoji list: the
 * nodes of the next characters, all sharing the trie's owner.
 */
class Buffers(val owner: Any) {
    val children: MutableMap<Char, Buffers> = HashMap()
}

/** An emoji as the trie reads it: its text. */
class Emoji(val text: String)
