/*
 * Single shared StatusViewAction instance with no state of its own.
 */
package app.payment;

public final class NoopEffect extends StatusViewAction
{
    public static final NoopEffect INSTANCE = new NoopEffect();
}
