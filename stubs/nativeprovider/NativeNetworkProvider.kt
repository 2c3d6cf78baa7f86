/*
 * Stand-in for Huawei Location Kit's native network provider (HMS is not served here): location
 * updates from the platform LocationManager. The kit's reflective request path is not available,
 * so requestLocationByNative fails with NoSuchMethodException and callers fall back to the plain
 * request.
 */
package nativeprovider

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import com.huawei.hms.location.LocationRequest
import nativelocation.NativeLocationListener

open class NativeNetworkProvider(@JvmField val locationManager: LocationManager) {
    @Throws(Exception::class)
    open fun requestLocationByNative(
        listener: NativeLocationListener, request: LocationRequest, provider: String, interval: Long, displacement: Float
    ) {
        throw NoSuchMethodException("requestLocationByNative")
    }

    @SuppressLint("MissingPermission")
    open fun requestLocationUpdates(provider: String, interval: Long, displacement: Float, listener: NativeLocationListener) {
        locationManager.requestLocationUpdates(provider, interval, displacement, listener, Looper.getMainLooper())
    }
}
