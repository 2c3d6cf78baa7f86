/*
 * Wraps one fixed object as both provider and Lazy: get returns the same stored reference on every
 * call, and the of factory rejects null before wrapping.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

/** A provider that always returns the same non-null instance. */
public final class InstanceFactory implements MapSource, Lazy {
  public final Object instance;

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  public static InstanceFactory of(Object instance) {
    Preconditions.checkNotNull(instance, "instance cannot be null");
    return new InstanceFactory(instance);
  }

  @Override
  public final Object get() {
    return instance;
  }
}
