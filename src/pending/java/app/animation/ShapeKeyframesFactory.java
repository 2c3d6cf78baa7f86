/*
 * Builds a NumberKeyframeAnimation from the inherited value cast to List, so that value must be a
 * list when createKeyframes runs. Both constructor arguments go straight to the base class.
 */
package app.animation;

import app.base.BaseResponse;
import app.keyframes.KeyframeValueAnimation;
import app.keyframes.NumberKeyframeAnimation;

import java.util.List;

public final class ShapeKeyframesFactory extends BaseResponse {
    @Override
    public final KeyframeValueAnimation createKeyframes() {
        return new NumberKeyframeAnimation((List) this.value);
    }

    public ShapeKeyframesFactory(Object o, int i) {
        super(o, i);
    }
}
