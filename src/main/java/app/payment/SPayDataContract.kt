package app.payment

/**
 * The payment SDK's shared payment data, handed to its view models, use cases and handlers; its
 * implementation (PaymentSdkConfig) carries the state they read.
 */
interface SPayDataContract {
    /** The payment data as the SDK's flow updates it (its view models derive their state from it). */
    val flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>
}
