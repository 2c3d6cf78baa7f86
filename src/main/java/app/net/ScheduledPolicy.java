package app.net;

/**
 * Common type of the single-instance policies ImmediatePolicy, LinearPolicy and BackoffPolicy2.
 */
public abstract class ScheduledPolicy {
}
