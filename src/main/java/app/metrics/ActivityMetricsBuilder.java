package app.metrics;

/**
 * Обычный класс-билдер для {@link ActivityMetrics}.
 */
public final class ActivityMetricsBuilder {

    /**
     * Copied field by field into ActivityMetrics. Fields never set stay 0.
     */
    public int screenHeight;

    public int screenWidth;

    public int screenDensityDpi;

    public float screenDensityFactor;
}
