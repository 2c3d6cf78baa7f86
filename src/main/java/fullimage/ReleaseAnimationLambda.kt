/*
 * Decides where a released drag settles: past the distance threshold, or flung faster than the
 * velocity threshold, the offset animates to the pointer area's height and then calls the
 * dismissal callback; otherwise it springs back to zero.
 */
package fullimage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

public class ReleaseAnimationLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val dismissThresholdPx: Float,
    private val velocity: Float,
    private val velocityThreshold: Float,
    private val pointerScope: AwaitPointerEventScope,
    private val onDismissThresholdExceeded: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (animatable.value > dismissThresholdPx || velocity > velocityThreshold) {
            // Slides fully out before notifying the dismissal.
            val target = pointerScope.size.height.toFloat()
            // animateTo suspends until the tween finishes, so the callback runs only after the
            // slide has completed.
            animatable.animateTo(target, tween(durationMillis = 250))
            onDismissThresholdExceeded()
        } else {
            animatable.animateTo(0.0f, spring(dampingRatio = 0.5f, stiffness = 1500.0f))
        }
    }
}
