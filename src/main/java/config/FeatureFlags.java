package config;

/**
 * Build-time feature switches read by the app's constants.
 */
public final class FeatureFlags {

    /** Whether the optional features are switched on; off unless set. */
    public static boolean enabled;

    private FeatureFlags() {
    }
}
