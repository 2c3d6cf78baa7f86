/*
 * Field-less OutcomeBase case, reused through the shared static INSTANCE instead of new objects.
 */
package app.payment;

public final class DefaultOutcome extends OutcomeBase {
    public static final DefaultOutcome INSTANCE = new DefaultOutcome();
}
