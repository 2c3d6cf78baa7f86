/*
 * Turns a vertical drag of the first pointer into changes of offsetAnimatable, then on release
 * animates either back to startOffset or on to endOffset. Events are read on the Initial pass and
 * consumed once dragging starts, so nested content does not react to them. onFlingFinished runs
 * only when the animation to endOffset finishes uninterrupted.
 */
package fullimage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class DragGestureHandler(
    private val coroutineScope: CoroutineScope,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val startOffset: Float,
    private val endOffset: Float,
    private val onFlingFinished: () -> Unit
) {
    suspend fun AwaitPointerEventScope.handleDrag() {
        val firstDown = awaitFirstDown(requireUnconsumed = false)
        val tracker = VelocityTracker().apply {
            addPosition(firstDown.uptimeMillis, firstDown.position)
        }

        var dragging = false
        var cumulativeY = 0f

        var event = awaitPointerEvent(PointerEventPass.Initial)

        while (true) {
            val change = event.changes.firstOrNull { it.id == firstDown.id } ?: break
            val dx = (change.position - change.previousPosition).x
            val dy = (change.position - change.previousPosition).y
            tracker.addPosition(change.uptimeMillis, change.position)

            // Dragging starts once the downward movement exceeds the touch slop and the horizontal movement
            if (!dragging) {
                // Only downward steps add to cumulativeY; upward steps are ignored rather than
                // subtracted.
                if (dy > 0) cumulativeY += dy
                if (cumulativeY > viewConfiguration.touchSlop && cumulativeY > abs(dx)) {
                    dragging = true
                }
            }

            if (dragging) {
                change.consume()
                // Each event's dy is applied through snapTo, so the content follows the finger
                // step by step.
                coroutineScope.launch {
                    offsetAnimatable.snapTo(offsetAnimatable.value + dy)
                }
            }

            // The release event's movement has already been applied above before the loop ends.
            if (!change.pressed) break
            event = awaitPointerEvent(PointerEventPass.Initial)
        }

        if (dragging) {
            val velocity = tracker.calculateVelocity().y
            coroutineScope.launch {
                val velocityProgress =
                    (offsetAnimatable.value - startOffset) / (endOffset - startOffset)
                val shouldExpand = when {
                    // With a width of 1000 px, a velocity below 500 px/s returns to startOffset
                    // and one above 2000 px/s goes to endOffset. Anything in between falls back on
                    // progress: a value of 300 over a 0..1000 range gives 0.3, so it returns.
                    size.width * 0.5f > velocity -> true
                    velocity > size.width * 2 -> false
                    else -> velocityProgress < 0.5f
                }
                val target = if (shouldExpand) startOffset else endOffset
                val speed = (velocity).coerceIn(0f, endOffset - startOffset)
                // With a 1000 px range, a 400 px/s fling gives 600 * 0.2 + 400 = 520 ms. A
                // negative velocity gives 200 ms, and any velocity at or above the range caps it
                // at 1000 ms.
                val duration = ((endOffset - startOffset - speed) * 0.2f + speed).toInt().toLong()
                if (offsetAnimatable.animateTo(
                        target,
                        animationSpec = tween(duration.toInt())
                    ).endReason == AnimationEndReason.Finished && !shouldExpand
                ) {
                    onFlingFinished()
                }
            }
        }
    }
}
