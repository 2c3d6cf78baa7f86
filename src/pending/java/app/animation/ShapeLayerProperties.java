/*
 * Holds the optional animated properties of a shape layer. These are a transform path, a path
 * value, and keyframe factories for opacity, fill color, stroke width, dashes, trim, rounded
 * corners and gradient. The no-argument constructor leaves every property null, and createContent
 * returns null whatever it receives.
 */
package app.animation;

import app.content.ContentFactory;
import app.drawing.DrawableContent;
import app.layer.Layer;
import app.lottie.CompositionDrawable;
import app.lottie.LottieComposition;
import app.motion.PathValue;

public final class ShapeLayerProperties implements ContentFactory {
    /**
     * Set to false by the constructor, and nothing shown here changes it.
     */
    public boolean isDirty;
    public final PathValue transform;
    public final AnimatedValueSource pathValue;
    /**
     * opacity and strokeWidth are KeyframesFactory, so their animation class follows that
     * factory's type. The ShapeKeyframesFactory fields always produce a NumberKeyframeAnimation.
     */
    public final KeyframesFactory opacity;
    public final ShapeKeyframesFactory fillColor;
    public final KeyframesFactory strokeWidth;
    public final ShapeKeyframesFactory dashes;
    public final ShapeKeyframesFactory trim;
    public final ShapeKeyframesFactory roundedCorners;
    public final ShapeKeyframesFactory gradient;

    public ShapeLayerProperties() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Every argument may be null and is stored as given without checks. Note that strokeW fills
     * strokeWidth.
     */
    public ShapeLayerProperties(PathValue transform, AnimatedValueSource pathValue,
            KeyframesFactory opacity, ShapeKeyframesFactory fillColor,
            KeyframesFactory strokeW, ShapeKeyframesFactory dashes,
            ShapeKeyframesFactory trim, ShapeKeyframesFactory roundedCorners,
            ShapeKeyframesFactory gradient) {
        this.isDirty = false;
        this.transform = transform;
        this.pathValue = pathValue;
        this.opacity = opacity;
        this.fillColor = fillColor;
        this.strokeWidth = strokeW;
        this.dashes = dashes;
        this.trim = trim;
        this.roundedCorners = roundedCorners;
        this.gradient = gradient;
    }

    @Override
    public final DrawableContent createContent(CompositionDrawable drawable,
            LottieComposition composition, Layer layer) {
        return null;
    }
}
