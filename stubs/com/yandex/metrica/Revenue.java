package com.yandex.metrica;

import java.util.Currency;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's revenue: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public final class Revenue {
    public final long priceMicros;
    public final Currency currency;

    private Revenue(long priceMicros, Currency currency) {
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    public static Builder newBuilderWithMicros(long priceMicros, Currency currency) {
        return new Builder(priceMicros, currency);
    }

    public static final class Builder {
        private final long priceMicros;
        private final Currency currency;

        Builder(long priceMicros, Currency currency) {
            this.priceMicros = priceMicros;
            this.currency = currency;
        }

        public Revenue build() { return new Revenue(priceMicros, currency); }
    }
}
