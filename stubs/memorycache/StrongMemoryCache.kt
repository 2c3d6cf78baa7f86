// Stand-in for coil 2.7's internal StrongMemoryCache (and the cached value it returns), the role
// app.device.TaggedDelegate's empty strong cache plays: reads miss, writes go to the weak cache.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

typealias CachedValue = MemoryCache.Value

interface StrongMemoryCache {
    fun get(key: MemoryCache.Key): CachedValue?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)
    fun trimMemory(level: Int)
}
