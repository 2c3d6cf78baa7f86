// Stand-in for the library's bounded cache of compiled regular expressions (its private LRU map):
// the least recently used pattern goes once the cache is full.
package patterns

import java.util.regex.Pattern

class PatternCache(private val maxSize: Int) : LinkedHashMap<String, Pattern>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pattern>?): Boolean = size > maxSize
}
