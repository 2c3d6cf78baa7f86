/*
 * Holds a single int constant, DEFAULT_VALUE, which is set to 0 when the class initializes.
 */
package app.metrics;

import config.FeatureFlags;

public abstract class MetricsConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        boolean enabled = FeatureFlags.enabled;
    }
}
