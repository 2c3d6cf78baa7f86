/*
 * Stand-in for com.huawei.hms.location.LocationResult of Huawei's HMS Core location SDK, which no
 * registry here serves: the locations of one update.
 */
package com.huawei.hms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest location of the update, or null when it has none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
