// Stand-in for coil 2.7's internal StrongMemoryCache, the role app.device.TaggedDelegate's empty
// strong cache plays: reads miss, writes go to the weak cache.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)
    fun trimMemory(level: Int)
}
