/*
 * Turns a stored keyframe list into an animation chosen by type. Types 0 and 2 give
 * ListKeyframeAnimation with argument 0 or 1, and 1, 3 and 4 give VariantKeyframeAnimation with 0,
 * 1 or 2. Type 5 gives PlainKeyframeAnimation, and any other type gives ListKeyframeAnimation with
 * 2.
 */
package app.animation;

import app.base.BaseResponse;
import app.keyframes.KeyframeValueAnimation;
import app.keyframes.ListKeyframeAnimation;
import app.keyframes.PlainKeyframeAnimation;
import app.keyframes.VariantKeyframeAnimation;

import java.util.List;

public final class KeyframesFactory extends BaseResponse {
    public final int type;

    public KeyframesFactory(List list, int i) {
        // The 5 passed to the base constructor is fixed and separate from type, which alone picks
        // the branch in createKeyframes.
        super(list, 5);
        this.type = i;
    }

    @Override
    public final KeyframeValueAnimation createKeyframes() {
        switch (this.type) {
            case 0:
                return new ListKeyframeAnimation((List) this.value, 0);
            case 1:
                return new VariantKeyframeAnimation((List) this.value, 0);
            case 2:
                return new ListKeyframeAnimation((List) this.value, 1);
            case 3:
                return new VariantKeyframeAnimation((List) this.value, 1);
            case 4:
                return new VariantKeyframeAnimation((List) this.value, 2);
            case 5:
                return new PlainKeyframeAnimation((List) this.value);
            default:
                return new ListKeyframeAnimation((List) this.value, 2);
        }
    }
}
