/*
 * Stand-in for tink's private PrimitiveRegistry.PrimitiveConstructorIndex (R8 renamed it f0): the
 * key class and primitive class a primitive constructor is registered under.
 */
package com.google.crypto.tink.internal;

import java.util.Objects;

public final class f0 {
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;

    public f0(Class<?> keyClass, Class<?> primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof f0)) {
            return false;
        }
        f0 other = (f0) o;
        return other.keyClass.equals(keyClass) && other.primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
