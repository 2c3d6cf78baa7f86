/*
 * Stand-in for com.huawei.hms.location.LocationServices of Huawei's HMS Core location SDK, which no
 * registry here serves. It hands out the stand-in client, which reads the platform's last known
 * location.
 */
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
