/*
 * Empty interface that declares no methods.
 */
package app.payment;

public interface PaymentAction
{
}
