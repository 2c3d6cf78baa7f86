package app.core;

import java.io.Serializable;

/**
 * A lazy value with no locking: the first read runs the initializer, for use from one thread only.
 */
public final class UnsafeLazy<T> implements LazyValue, kotlin.Lazy<T>, Serializable
{
    public kotlin.jvm.functions.Function0 initializer;
    // kotlin.UNINITIALIZED_VALUE.INSTANCE until the first read
    public Object value = kotlin.UNINITIALIZED_VALUE.INSTANCE;

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue()
    {
        if (value == kotlin.UNINITIALIZED_VALUE.INSTANCE)
        {
            value = initializer.invoke();
            // The initializer is dropped so whatever it captured can be collected.
            initializer = null;
        }
        return (T) value;
    }

    @Override
    public final boolean isInitialized()
    {
        return value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString()
    {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
