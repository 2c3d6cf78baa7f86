/*
 * Single shared ResultObserver instance, reached through INSTANCE.
 */
package app.payment;

public final class DefaultTracker implements ResultObserver
{
    public static final DefaultTracker INSTANCE = new DefaultTracker();
}
