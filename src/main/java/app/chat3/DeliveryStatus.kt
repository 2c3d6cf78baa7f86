package app.chat3

/**
 * Sending state of an outgoing message.
 */
enum class DeliveryStatus {
    SENDING,
    FAILED,
}
