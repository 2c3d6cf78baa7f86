package app.payment

/** The names of the SDK's biometric analytics events (BiometricAuthenticator). */
enum class EventCode : EventAction {
    LC_BIO_AUTH_START,
}
