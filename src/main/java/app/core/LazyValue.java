/*
 * Contract for a value read through getValue, with isInitialized reporting whether that value has
 * been produced yet.
 */
package app.core;

public interface LazyValue
{
    Object getValue();

    boolean isInitialized();
}
