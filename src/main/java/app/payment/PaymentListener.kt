package app.payment

/**
 * A text the payment screens show: an amount, a hint or the description of a failure.
 */
interface PaymentListener
