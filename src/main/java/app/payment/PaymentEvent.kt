package app.payment

abstract class PaymentEvent {
    /**
     * The event that takes the payment back to the choice of payment methods (the OTP error
     * screen's button sends it as PaymentEvent itself).
     */
    companion object BackToPaymentMethods : PaymentEvent()
}
