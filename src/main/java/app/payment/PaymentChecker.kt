package app.payment

/** Holds the payment features in force (paymentFlow) for the checks of the payment tool (PaymentToolCheck). */
class PaymentChecker(val paymentFlow: ConfigSet)
