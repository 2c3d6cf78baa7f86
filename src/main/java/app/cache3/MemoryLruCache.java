package app.cache3;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.cache.MemoryCacheListener;
import app.inject.provider.ViewRegistrar;



import java.util.Map;

/**
 * An LRU cache of BitmapCacheValue entries keyed by coil.memory.MemoryCache.Key. Each entry is weighted by its
 * own size field.
 */
public final class MemoryLruCache extends LruCache {
    public final ViewRegistrar source;

    /**
     * maxSize is measured in the same units as BitmapCacheValue.size, not in entries.
     */
    public MemoryLruCache(int maxSize, ViewRegistrar viewRegistrar) {
        super(maxSize);
        this.source = viewRegistrar;
    }

    // Hands every removed entry over to the listener held by the source.
    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        coil.memory.MemoryCache.Key cacheKey = (coil.memory.MemoryCache.Key) key;
        BitmapCacheValue value = (BitmapCacheValue) oldValue;
        // The owner is cast on every removal, so anything other than a MemoryCacheListener throws
        // ClassCastException here.
        MemoryCacheListener memoryCacheListener = (MemoryCacheListener) this.source.owner;
        Bitmap bitmap = value.bitmap;
        Map map = value.extras;
        // This runs for evictions, replacements and explicit removals alike. Neither the evicted
        // flag nor newValue is consulted.
        memoryCacheListener.put(cacheKey, bitmap, map, value.size);
    }

    @Override // androidx.collection.LruCache
    public final int sizeOf(Object key, Object value) {
        return ((BitmapCacheValue) value).size;
    }
}
