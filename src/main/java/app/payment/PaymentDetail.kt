package app.payment

/** The name the SDK's BNPL rows give the text type of their amounts and details. */
typealias PaymentDetail = PaymentListener
