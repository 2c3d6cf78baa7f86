/*
 * Stand-in for com.huawei.hms.api.HuaweiApiAvailability of Huawei's HMS Core SDK, which no registry
 * here serves. Huawei Mobile Services count as available (0) when HMS Core's package is installed on
 * the device, else as missing, so callers fall back to Google services.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {

    /** The HMS code for "HMS Core is not installed". */
    public static final int SERVICE_MISSING = 1;

    /** HMS Core's package on a device. */
    private static final String SERVICES_PACKAGE = "com.huawei.hwid";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
