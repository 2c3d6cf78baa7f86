/*
 * Immutable snapshot of screen width, height, density dpi and density factor, filled once from the
 * public fields of an ActivityMetricsBuilder and compared by value. equals and hashCode read the
 * same four fields, so equal instances hash alike and can serve as map keys. toString builds the
 * text itself and hands the last field and the closing brace to ComposeTraceCheck.finish.
 */
package app.metrics;

import compose.ComposeTraceCheck;

/**
 * Обычный класс, который описывает размеры и плотность экрана.
 */
public final class ActivityMetrics {

    public final int screenHeight;

    public final int screenWidth;

    public final float screenDensityFactor;

    public final int screenDensityDpi;

    /**
     * Copies the builder's values as they are at this moment, so later builder changes do not
     * reach this object, and builder fields never set arrive as 0. A null builder throws
     * NullPointerException.
     */
    public ActivityMetrics(ActivityMetricsBuilder builder) {
        this.screenWidth = builder.screenWidth;
        this.screenHeight = builder.screenHeight;
        this.screenDensityFactor = builder.screenDensityFactor;
        this.screenDensityDpi = builder.screenDensityDpi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            if (ActivityMetrics.class == otherClass) {
                ActivityMetrics metrics = (ActivityMetrics) other;
                if (this.screenWidth != metrics.screenWidth) {
                    return false;
                }

                if (this.screenHeight != metrics.screenHeight) {
                    return false;
                }

                if (this.screenDensityDpi != metrics.screenDensityDpi) {
                    return false;
                }

                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (Float.compare(metrics.screenDensityFactor, this.screenDensityFactor) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int width = this.screenWidth;
        int height = this.screenHeight;
        int dpi = this.screenDensityDpi;
        int factorBits = 0;
        float factor = this.screenDensityFactor;
        // 0.0 and -0.0 both hash with bits 0; e.g. width 2, height 3, dpi 4, factor 0 gives
        // ((2*31+3)*31+4)*31 = 62589.
        if (factor != 0.0F) {
            factorBits = Float.floatToIntBits(factor);
        }

        return ((width * 31 + height) * 31 + dpi) * 31 + factorBits;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityMetrics{screenWidth=");
        builder.append(this.screenWidth);
        builder.append(", screenHeight=");
        builder.append(this.screenHeight);
        builder.append(", screenDensityDpi=");
        builder.append(this.screenDensityDpi);
        builder.append(", screenDensityFactor=");
        return ComposeTraceCheck.finish(builder, this.screenDensityFactor, '}');
    }
}
