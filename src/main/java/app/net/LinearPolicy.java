/*
 * Declares a ScheduledPolicy subtype that callers reach through its static instance field.
 */
package app.net;

public final class LinearPolicy extends ScheduledPolicy {
    public static final LinearPolicy instance = new LinearPolicy();
}
