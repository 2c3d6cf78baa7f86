/*
 * Lays out one chat message row inside a BoxWithConstraints: a bubble column built by bubbleBody,
 * and a bubbleMeta block on the bubble's inner side. Outgoing rows are pushed to the end with the
 * meta before the bubble. Incoming rows start after a fixed indent, with the meta after the
 * bubble. The bubble is capped at three quarters of the available width and faded while the
 * message is still sending.
 */
package app.chat3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

internal class MessageBubbleContent(
    private val isOutgoing: Boolean,
    private val message: Message2,
    private val showTimestamp: Boolean,
    private val timeMillis: Long,
    private val content: BubbleWithTail.() -> Unit,
    private val showAvatar: Boolean,
    private val showTail: Boolean,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Cap taken from the parent constraints; for example, a 360dp max width gives a 270dp
        // bubble limit.
        val maxBubbleWidth = scope.maxWidth * 0.75f

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = padding),
            horizontalArrangement = if (isOutgoing) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Left indent for incoming messages
            if (!isOutgoing) {
                // The gap is fieldHeight plus smallPadding, so incoming bubbles never start flush
                // with the row's padding.
                Spacer(Modifier.width(fieldHeight + smallPadding))
            }

            // Only the SENDING status dims the bubble; every other delivery status renders at full
            // opacity.
            val isSending = message.deliveryStatus == DeliveryStatus.SENDING
            if (isOutgoing) {
                // With End arrangement, emitting the meta first places it to the left of an
                // outgoing bubble.
                bubbleMeta(
                    message = message,
                    showTimestamp = showTimestamp,
                    timeMillis = timeMillis,
                )
                Spacer(Modifier.width(10.dp))
            }
            // For incoming bubbles, weight with fill = false lets the bubble shrink instead of
            // pushing the trailing meta out of the row. widthIn then still caps it at
            // maxBubbleWidth.
            val bubbleWidthModifier = (if (!isOutgoing) Modifier.weight(1f, fill = false) else Modifier)
                .then(if (isSending) Modifier.alpha(0.6f) else Modifier)
                .widthIn(max = maxBubbleWidth)
            // Aligns the stacked bubble content to the same side as the row arrangement.
            val contentAlignment = if (isOutgoing) Alignment.End else Alignment.Start
            Column(
                modifier = bubbleWidthModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = contentAlignment,
            ) {
                bubbleBody(
                    message = message,
                    timeMillis = timeMillis,
                    showTimestamp = showTimestamp,
                    content = content,
                    showAvatar = showAvatar,
                    showTail = showTail,
                )
            }

            // Mirrors the outgoing case, so the meta trails an incoming bubble and is separated
            // from it by the same 10dp gap.
            if (!isOutgoing) {
                Spacer(Modifier.width(10.dp))
                bubbleMeta(
                    message = message,
                    showTimestamp = showTimestamp,
                    timeMillis = timeMillis,
                )
            }
        }
    }
}
