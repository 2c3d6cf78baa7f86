package com.yandex.metrica;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's configuration: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean locationTracking;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        locationTracking = builder.locationTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean locationTracking = true;

        Builder(String apiKey) { this.apiKey = apiKey; }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public YandexMetricaConfig build() { return new YandexMetricaConfig(this); }
    }
}
