package app.cache3;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

/**
 * A keyed bitmap cache. put takes the bitmap and extras separately, while get returns a
 * BitmapEntry.
 */
public interface MemoryCache {
    void trimToSize(int size);

    void put(MemoryCache$Key key, Bitmap bitmap, Map extras);

    BitmapEntry get(MemoryCache$Key key);
}
