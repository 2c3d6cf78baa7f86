package app.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Receives each entry removed from a MemoryLruCache, with its size.
 */
public interface MemoryCacheListener {
    void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);
}
