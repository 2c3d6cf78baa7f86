package app.payment

/**
 * The screen an analytics event comes from (AnalyticEvent.view); NONE when it comes from no
 * screen.
 */
enum class ScreenId {
    NONE,
    PAY_VIEW,
    STATUS_VIEW,
    WEB_VIEW,
    OTP_VIEW,
    PAY_BINDING_ERROR_VIEW,
    MERCHANT_VIEW,
    BNPL_PARTS_VIEW,
    BNPL_VIEW,
}
