package app.payment

/**
 * The names of the binding payment's analytics events (BindingEventLogger): lifecycle steps (LC_),
 * their good and failed ends (LC_GOOD_, LC_FAIL_) and failed requests (RQ_FAIL_).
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
}
