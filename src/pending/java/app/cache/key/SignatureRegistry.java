/*
 * Holds one static ConcurrentHashMap shared by all callers, with raw key and value types.
 */
package app.cache.key;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class SignatureRegistry {
    public static final ConcurrentHashMap signatureCache = new ConcurrentHashMap();
}
