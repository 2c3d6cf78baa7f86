/*
 * Moves the drag offset by one delta at once, without animation, and keeps it at or above zero.
 */
package fullimage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

public class SnapOffsetLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val totalOffset = animatable.value + delta
        // For example, a value of 10 with a delta of -30 gives -20, which is stored as 0.
        animatable.snapTo(totalOffset.coerceAtLeast(0.0f))
    }
}
