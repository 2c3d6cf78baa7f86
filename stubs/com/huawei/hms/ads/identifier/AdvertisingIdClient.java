/*
 * Stand-in for com.huawei.hms.ads.identifier.AdvertisingIdClient of Huawei's HMS ads identifier
 * SDK, which no registry here serves. Without HMS Core there is no Huawei advertising id: it
 * answers an empty id with tracking limited.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
