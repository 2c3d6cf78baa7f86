/*
 * Caches bitmaps by string key, weighing each entry in kilobytes.
 */
package app.pin.render

import android.graphics.Bitmap
import androidx.collection.LruCache

class BitmapLruCache(size: Int) : LruCache<String, Bitmap>(size) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        // Integer division rounds down, so 4,096,000 bytes counts as 4000 and a bitmap under 1024
        // bytes counts as 0.
        return value.byteCount / 1024
    }
}
