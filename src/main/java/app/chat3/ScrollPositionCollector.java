/*
 * Flow collector that turns each incoming pair of ints into the isNearEnd Compose flag, writing a
 * new value on every emission.
 */
package app.chat3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ScrollPositionCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final float configuredNearThreshold;
    public final MutableState isNearEnd;
    public ScrollPositionCollector(float configuredNearThreshold, MutableState isNearEnd) {
        this.configuredNearThreshold = configuredNearThreshold;
        this.isNearEnd = isNearEnd;
    }
    // Receives (first visible index, scroll offset) pairs.
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        final kotlin.Pair pair = (kotlin.Pair) value;
        final int index = ((Number) pair.getFirst()).intValue();
        final int offset = ((Number) pair.getSecond()).intValue();
        // True when the first number is above 1 or the second exceeds the threshold, compared as a
        // float. Example with a threshold of 100: (0, 50) gives false, (0, 150) gives true and (2,
        // 0) gives true.
        boolean nearEnd = index > 1 || offset > this.configuredNearThreshold;
        float base = Spacing.base;
        this.isNearEnd.setValue(Boolean.valueOf(nearEnd));
        return Unit.INSTANCE;
    }
}
