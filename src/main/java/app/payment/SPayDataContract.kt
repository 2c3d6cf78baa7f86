package app.payment

/**
 * The payment SDK's shared payment data, handed to its view models, use cases and handlers; its
 * implementation (PaymentSdkConfig) carries the state they read.
 */
interface SPayDataContract
