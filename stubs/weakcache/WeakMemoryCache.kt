// Stand-in for coil 2.7's internal WeakMemoryCache: bitmaps held by weak reference by key.
package weakcache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

class WeakMemoryCache {
    private val cache = HashMap<MemoryCache.Key, WeakReference<Bitmap>>()

    @Synchronized
    fun get(key: MemoryCache.Key): Bitmap? = cache[key]?.get()

    @Synchronized
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        cache[key] = WeakReference(bitmap)
    }
}
