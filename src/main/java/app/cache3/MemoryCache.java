/*
 * Bitmap memory-cache contract: store with extras, look up by key, and trim to a size.
 */
package app.cache3;

import android.graphics.Bitmap;



import java.util.Map;

public interface MemoryCache {
    void trimToSize(int size);

    void put(coil.memory.MemoryCache.Key key, Bitmap bitmap, Map extras);

    BitmapEntry get(coil.memory.MemoryCache.Key key);
}
