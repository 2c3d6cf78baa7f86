/*
 * Single shared BindingState instance with no fields of its own.
 */
package app.payment;

public final class ProcessingState extends BindingState
{
    public static final ProcessingState INSTANCE = new ProcessingState();
}
