/*
 * Declares a plain Policy subtype, not a ScheduledPolicy, that callers reach through its static
 * instance.
 */
package app.net;

public final class RetryPolicy extends Policy {
    public static final RetryPolicy instance = new RetryPolicy();
}
