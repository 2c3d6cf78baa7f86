/*
 * Stand-in for com.huawei.hms.location.FusedLocationProviderClient of Huawei's HMS Core location
 * SDK, which no registry here serves. Without HMS Core it delivers no locations, so removing a
 * callback has nothing to stop and the last location is a task that has failed.
 */
package com.huawei.hms.location;

import android.location.Location;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    public Task<Location> getLastLocation() {
        return new Task<>(new IllegalStateException("HMS Core is not installed"));
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
