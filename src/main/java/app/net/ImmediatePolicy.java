/*
 * Declares a ScheduledPolicy subtype that callers reach through its static instance field.
 */
package app.net;

public final class ImmediatePolicy extends ScheduledPolicy {
    public static final ImmediatePolicy instance = new ImmediatePolicy();
}
