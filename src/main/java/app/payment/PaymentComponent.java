/*
 * An interface with no methods, so implementing it adds no obligations.
 */
package app.payment;

public interface PaymentComponent {
}
