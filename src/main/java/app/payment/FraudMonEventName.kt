package app.payment

/** The names of the binding payment's fraud-monitoring analytics events (BindingEventLogger). */
enum class FraudMonEventName : EventAction {
    LC_FAIL_BINDING_FRAUD_MON,
}
