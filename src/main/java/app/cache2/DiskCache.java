package app.cache2;

import java.io.File;

import com.bumptech.glide.load.Key;

/**
 * File cache keyed by Key: get looks up a key's file, put stores an entry produced by writer.
 */
public interface DiskCache {
    File get(Key key);

    void put(Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer);
}
