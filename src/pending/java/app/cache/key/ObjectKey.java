/*
 * Wraps a non-null object as a key. Equality and hash follow the object's own equals and hashCode,
 * and the digest receives the bytes of the object's toString.
 */
package app.cache.key;

import h7.g_2;

import java.security.MessageDigest;

import l6.e_2;

public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(Object object) {
        g_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same digest bytes, even when equals
        // says they differ.
        messageDigest.update(this.object.toString().getBytes(e_2.a));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectKey)) {
            return false;
        }
        ObjectKey objectKey = (ObjectKey) other;
        return this.object.equals(objectKey.object);
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
