package app.payment

/** Keys of the payment features in [ConfigSet.features]. */
enum class ConfigKey {
    S_BONUSES_PAYMENT,
    S_BONUSES_PAYMENT_V2,
    S_BONUSES_PAYMENT_V2_FIX,
    BNPL,
    PAY_BINDING,
    PHONE_NUMBER_AUTH_SSL,
    S_BONUSES,
}
