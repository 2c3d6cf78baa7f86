/*
 * Empty interface that only extends SdkMarker.
 */
package app.payment;

public interface PaymentEffect extends SdkMarker
{
}
