/*
 * Field-less SignalBase case, reused through the shared static INSTANCE instead of new objects.
 */
package app.payment;

public final class DefaultSignal extends SignalBase {
    public static final DefaultSignal INSTANCE = new DefaultSignal();
}
