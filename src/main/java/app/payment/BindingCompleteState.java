/*
 * Single shared BindingState instance, reached through INSTANCE.
 */
package app.payment;

public final class BindingCompleteState extends BindingState
{
    public static final BindingCompleteState INSTANCE = new BindingCompleteState();
}
