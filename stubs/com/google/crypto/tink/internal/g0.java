/*
 * Stand-in for tink's PrimitiveRegistry (R8 renamed it g0), whose maps are private: a holds the
 * primitive constructors by index, b the primitive wrappers by class.
 */
package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

public final class g0 {
    public final Map<f0, PrimitiveConstructor<?, ?>> a = new HashMap<>();
    public final Map<Class<?>, Object> b = new HashMap<>();
}
