package spay.sdk.api

/**
 * The helpers (other ways to pay) the SDK may offer when a card's amount is insufficient. [tag] is
 * the type a helper banner carries.
 */
enum class SPayHelpers {
    SBP,
    CREDIT_CARD,
    BNPL,
    ;

    val tag: String
        get() = name
}
