package com.yandex.metrica;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's device id callback: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }
}
