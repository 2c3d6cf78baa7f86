/*
 * An LRU cache of bitmaps whose maxCacheSize counts kilobytes, each entry weighing byteCount /
 * 1024.
 */
package app.map

import android.graphics.Bitmap

import androidx.collection.LruCache

class BitmapLruCache(maxCacheSize: Int) : LruCache<String, Bitmap>(maxCacheSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount / 1024
    }
}
