/*
 * An abstract base with no members of its own, only a type to extend.
 */
package app.payment;

public abstract class PaymentOutcome {
}
