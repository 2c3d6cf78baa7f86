package app.pin.render

import android.graphics.Bitmap
import androidx.collection.LruCache

/**
 * Кэш для Bitmap с лимитом памяти.
 *
 * @param maxSize кешируемый размер
 */
class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    /**
     * maxSize is therefore a budget in kilobytes; a bitmap under 1024 bytes weighs 0, e.g. 1000 /
     * 1024 = 0.
     */
    override fun sizeOf(key: String, value: Bitmap): Int {
        // The cache size will be measured in kilobytes rather than number of items.
        return value.byteCount / 1024
    }
}
