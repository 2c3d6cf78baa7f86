/*
 * Declares a ScheduledPolicy subtype that callers reach through its static instance field.
 */
package app.net;

public final class BackoffPolicy2 extends ScheduledPolicy {
    public static final BackoffPolicy2 instance = new BackoffPolicy2();
}
