package app.di;

import dagger.Lazy;
import dagger.internal.Provider;

/**
 * A provider that calls its delegate only once and caches the result, using double-checked
 * locking on a volatile field.
 */
public final class ScopedProvider implements Provider2, Lazy {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider delegate;

  public ScopedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  /** Wraps the given provider unless it is already scoped. */
  public static Provider2 of(Provider delegate) {
      if (delegate instanceof ScopedProvider) {
          return (ScopedProvider) delegate;
      }
      return new ScopedProvider(delegate);
  }

  /** Invokes the wrapped provider's get() method exactly once. */
  @Override
  public final Object get() {
    Object result = instance;
    // The fast path reads the volatile field without locking. The sentinel keeps a null result
    // distinct from "not yet computed".
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
          if (result == UNINITIALIZED) {
              result = delegate.get();
              // delegate.get() may re-enter and store a value first. The same value is accepted,
              // and a different one is treated as a cycle.
              Object currentInstance = instance;
              if (currentInstance != UNINITIALIZED && currentInstance != result) {
                  throw new IllegalStateException(
                          "Scoped provider was invoked recursively returning different results: " +
                                  currentInstance + " & " + result + ". This is likely due to a circular dependency.");
              }
              instance = result;
              // The delegate is released once the instance is stored and is never read again.
              delegate = null;
          }
      }
    }
    return result;
  }
}
