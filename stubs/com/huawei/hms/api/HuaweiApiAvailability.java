/*
 * Stand-in for com.huawei.hms.api.HuaweiApiAvailability of Huawei's HMS Core SDK, which no registry
 * here serves. It always answers that Huawei Mobile Services are missing, so callers fall back to
 * Google services.
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** The HMS code for "HMS Core is not installed". */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
