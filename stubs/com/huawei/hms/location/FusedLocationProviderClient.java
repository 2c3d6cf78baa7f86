/*
 * Stand-in for com.huawei.hms.location.FusedLocationProviderClient of Huawei's HMS Core location
 * SDK, which no registry here serves. Without HMS Core it delivers no locations, so removing a
 * callback has nothing to stop.
 */
package com.huawei.hms.location;

public class FusedLocationProviderClient {

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
