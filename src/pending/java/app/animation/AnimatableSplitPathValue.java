/*
 * Combines two separate keyframe sources, one per axis, into one animated value. createKeyframes
 * builds both animations and wraps them in a SplitDimensionAnimation. The value counts as static
 * only when both sources are static, and a per-keyframe list is refused.
 */
package app.animation;

import app.keyframes.KeyframeValueAnimation;
import app.keyframes.NumberKeyframeAnimation;
import app.keyframes.SplitDimensionAnimation;

import java.util.List;

public final class AnimatableSplitPathValue implements AnimatedValueSource {
    public final ShapeKeyframesFactory xKeyframes;
    public final ShapeKeyframesFactory yKeyframes;

    public AnimatableSplitPathValue(ShapeKeyframesFactory x, ShapeKeyframesFactory y) {
        this.xKeyframes = x;
        this.yKeyframes = y;
    }

    @Override
    public final KeyframeValueAnimation createKeyframes() {
        KeyframeValueAnimation xAnim = this.xKeyframes.createKeyframes();
        KeyframeValueAnimation yAnim = this.yKeyframes.createKeyframes();
        // Both casts hold because ShapeKeyframesFactory.createKeyframes returns a
        // NumberKeyframeAnimation.
        NumberKeyframeAnimation xShape = (NumberKeyframeAnimation) xAnim;
        NumberKeyframeAnimation yShape = (NumberKeyframeAnimation) yAnim;
        return new SplitDimensionAnimation(xShape, yShape);
    }

    @Override
    public final List getKeyframes() {
        // A split value has no single keyframe list, so callers must go through createKeyframes
        // instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Short-circuits, so yKeyframes is not asked when x is animated.
        return xKeyframes.isStatic() && yKeyframes.isStatic();
    }
}
