/*
 * Turns one HMS location update into the resumption of a suspended coroutine, stopping further
 * updates on the first result.
 */
package app.location

import android.location.Location
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationUpdateCallback(
    private val locationClient: FusedLocationProviderClient,
    private val continuation: Continuation<Location>
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Unregistering first keeps later updates away from this callback, because resuming the
        // same continuation twice would throw.
        locationClient.removeLocationUpdates(this)
        continuation.resume(locationResult.lastLocation)
    }
}
