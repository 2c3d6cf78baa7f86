package app.net;

/**
 * Common type of the single-instance policies RetryPolicy and ConnectedPolicy.
 */
public abstract class Policy {
}
