package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's entry point: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public final class YandexMetrica {
    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig config) {}

    public static void enableActivityAutoTracking(Application application) {}

    public static IReporter getReporter(Context context, String apiKey) {
        return new IReporter() {
            @Override public void reportEvent(String eventName, java.util.Map<String, Object> attributes) {}
            @Override public void reportECommerce(com.yandex.metrica.ecommerce.ECommerceEvent event) {}
        };
    }

    public static void reportRevenue(Revenue revenue) {}

    /** No analytics service here, so no device id: the listener hears UNKNOWN. */
    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN);
    }
}
