package app.payment

/**
 * The three bonus-payment effects the S_BONUSES_PAYMENT feature's handler (FlowStateTracker)
 * records; each is one PaymentEffect instance, told apart by identity.
 */
object ButtonStyle {
    @JvmField
    val first: PaymentEffect = object : PaymentEffect {}

    @JvmField
    val second: PaymentEffect = object : PaymentEffect {}

    @JvmField
    val third: PaymentEffect = object : PaymentEffect {}
}
