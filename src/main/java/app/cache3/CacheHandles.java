/*
 * Pairs a MemoryCache with a MemoryCacheListener so the two can be passed around and kept together
 * as one value.
 */
package app.cache3;

import app.cache.MemoryCacheListener;

public final class CacheHandles {
    public final MemoryCache cache;
    public final MemoryCacheListener listener;

    public CacheHandles(MemoryCache cache, MemoryCacheListener listener) {
        this.cache = cache;
        this.listener = listener;
    }
}
