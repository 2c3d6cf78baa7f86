/*
 * Stand-in for com.huawei.hms.location.LocationCallback of Huawei's HMS Core location SDK, which no
 * registry here serves. Nothing calls it here, since the stand-in client never delivers locations.
 */
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
