/*
 * An abstract base declaring nothing, so it cannot be instantiated directly.
 */
package app.payment;

public abstract class OutcomeBase {
}
