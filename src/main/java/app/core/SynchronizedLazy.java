/*
 * Computes a value on first use from an initializer function and publishes it through a
 * compare-and-set on field b. Concurrent callers may each run the initializer, but only the first
 * value to be published is stored, and every caller then sees that one value. After a successful
 * publish the initializer is dropped, and later reads return b directly.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy<T> implements LazyValue, kotlin.Lazy<T>, Serializable
{
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");
    public volatile kotlin.jvm.functions.Function0 initializer;
    // Must stay named "b": VALUE_UPDATER looks the field up by that name
    public volatile Object b;

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue()
    {
        Object localValue = b;
        // b equals UNINITIALIZED_VALUE.INSTANCE until a value is published, so any other value is returned at once.
        if (localValue != kotlin.UNINITIALIZED_VALUE.INSTANCE) return (T) localValue;
        kotlin.jvm.functions.Function0 localInitializer = initializer;
        if (localInitializer != null)
        {
            // Runs outside any lock, so threads racing here can each compute a value; only the
            // compare-and-set below decides which value is kept.
            Object newValue = localInitializer.invoke();
            do
            {
                // Succeeds only while b is still uninitialized; the winner releases the
                // initializer and returns its own value.
                if (VALUE_UPDATER.compareAndSet(this, kotlin.UNINITIALIZED_VALUE.INSTANCE, newValue))
                {
                    initializer = null;
                    return (T) newValue;
                }
            }
            while (VALUE_UPDATER.get(this) == kotlin.UNINITIALIZED_VALUE.INSTANCE);
        }
        // Reached when another thread published first or the initializer was already cleared; the
        // value stored by that thread is returned.
        return (T) b;
    }

    @Override
    public final boolean isInitialized()
    {
        return b != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString()
    {
        // getValue is called only once a value exists, so toString never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
