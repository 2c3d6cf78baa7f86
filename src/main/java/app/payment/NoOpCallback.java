/*
 * Single shared EventSource implementation that adds no members of its own.
 */
package app.payment;

public final class NoOpCallback implements EventSource {
    public static final NoOpCallback instance = new NoOpCallback();
}
