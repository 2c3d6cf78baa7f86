package address

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.system.DeviceServiceProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.map.Map

/** The delivery address map screen: ResumableTask case 1 moves its camera to the user's location. */
class AddressMapFragment : Fragment() {

    /** The map, once its view has one. */
    var map: Map? = null

    /**
     * The last known location from Google services, else Huawei services; null without a location
     * permission, without either service, or when none is known.
     */
    suspend fun findCurrentLocation(): GeoPoint? {
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return null
        val provider = when {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS ->
                DeviceServiceProvider(activity, 1, false)
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS ->
                DeviceServiceProvider(activity, 2, false)
            else -> return null
        }
        return provider.getLastLocation()?.let { GeoPoint(it.latitude, it.longitude) }
    }
}
