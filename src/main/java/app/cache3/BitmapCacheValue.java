/*
 * Bundles a cached Bitmap with its extras map and an int size, which MemoryLruCache.sizeOf returns
 * as the entry's weight.
 */
package app.cache3;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheValue {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;

    public BitmapCacheValue(Bitmap bitmap, Map extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
