/*
 * Memberless interface; the retry fragment casts its injected navigator provider result to this
 * type.
 */
package app.payment;

public interface CardSink {
}
