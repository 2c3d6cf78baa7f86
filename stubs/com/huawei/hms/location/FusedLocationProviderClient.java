/*
 * Stand-in for com.huawei.hms.location.FusedLocationProviderClient of Huawei's HMS Core location
 * SDK, which no registry here serves. Its last location is the platform's last known one (the
 * fused, GPS or network provider's, the newest), and a task that has failed when there is none. It
 * delivers no location updates, so removing a callback has nothing to stop.
 */
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : new String[] {LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Without the permission or the provider, it gives nothing.
            }
        }
        return last != null ? new Task<Location>(last) : new Task<Location>(new IllegalStateException("No last known location"));
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
