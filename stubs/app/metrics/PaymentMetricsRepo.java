/*
 * Stand-in for Crashlytics' analytics event receiver (AnalyticsEventReceiver; R8 merged it under
 * this name): it is handed the Analytics events whose origin is "clx". firebase-crashlytics is not
 * on the build's class path.
 */
package app.metrics;

import android.os.Bundle;

public interface PaymentMetricsRepo {
    void onEvent(String name, Bundle params);
}
