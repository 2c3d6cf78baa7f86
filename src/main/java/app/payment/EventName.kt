package app.payment

/**
 * The names of the SDK's analytics events (BindingEventLogger, the binding-error screen, the web
 * views' SslErrorWebViewClient): lifecycle steps (LC_), their good and failed ends (LC_GOOD_,
 * LC_FAIL_), failed requests (RQ_FAIL_), touches (TOUCH_) and the web view's certificate checks (WV_).
 */
enum class EventName : EventAction {
    LC_PAY_BINDING_START,
    LC_BINDING_SESSION_START,
    LC_GOOD_BINDING_SESSION,
    LC_FAIL_BINDING_SESSION,
    LC_BINDING_PAYMENT_START,
    LC_GOOD_BINDING_PAYMENT,
    LC_BINDING_DIRECT_PAY_AVAILABLE,
    LC_BINDING_OTP_START,
    LC_BINDING_OTP_AVAILABLE,
    LC_FAIL_BINDING_CANCEL,
    RQ_FAIL_CHECK_BINDING,
    RQ_FAIL_CONFIRM_BINDING_OTP,
    LC_BINDING_FALLBACK_START,
    LC_PAY_BINDING_ERROR_VIEW_APPEARED,
    LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED,
    LC_STATUS_VIEW_DISAPPEARED,
    LC_STATUS_ERROR_VIEW_APPEARED,
    TOUCH_BACK,
    TOUCH_PAY_OTHER_WAY,
    TOUCH_CONFIRMED_BY_USER,
    TOUCH_DECLINED_BY_USER,
    TOUCH_TOP_BUTTON,
    TOUCH_BOTTOM_BUTTON,
    WV_CHECK_SERVER_TRUSTED,
    WV_SSL_EXCEPTION,
}
