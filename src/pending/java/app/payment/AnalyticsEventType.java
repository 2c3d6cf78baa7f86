/*
 * The class adds no fields, so its four shared instances differ only by identity.
 */
package app.payment;

import app.imaging.ScaleCalculator;

public final class AnalyticsEventType extends ScaleCalculator {
    public static final AnalyticsEventType first = new AnalyticsEventType();
    public static final AnalyticsEventType second = new AnalyticsEventType();
    public static final AnalyticsEventType third = new AnalyticsEventType();
    public static final AnalyticsEventType fourth = new AnalyticsEventType();
}
