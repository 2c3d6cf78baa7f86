package app.cache2;

import app.coroutines.actions.s_2;

import java.io.File;

import l6.e_2;

/**
 * File cache keyed by e_2: get looks up a key's file, put stores an entry produced by writer.
 */
public interface DiskCache {
    File get(e_2 key);

    void put(e_2 key, s_2 writer);
}
