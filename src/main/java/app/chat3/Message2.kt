/*
 * One chat message with direction, optional sender and delivery status, a timestamp in
 * milliseconds, content and a bot flag.
 */
package app.chat3

data class Message2(
    val messageId: String,
    val direction: MessageDirection,
    val sender: Sender?,
    val timestampMs: Long,
    val deliveryStatus: DeliveryStatus?,
    val content: MessageContent,
    val isBot: Boolean,
) : ChatItem() {

    /**
     * Prints under the name Message and lists every field.
     */
    override fun toString(): String =
        "Message(id=$messageId, direction=$direction, sender=$sender, timestampMs=$timestampMs, " +
            "deliveryStatus=$deliveryStatus, content=$content, isBot=$isBot)"
}
