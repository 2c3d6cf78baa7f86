/*
 * Returns the device's advertising identifier, or an empty string when ads are disabled in
 * settings, when no provider can supply one, or when a lookup throws. Play services are tried
 * first. Otherwise the HMS identifier client is used, after a class check by name.
 */
package app.device2

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.ads.identifier.AdvertisingIdClient as HuaweiAdvertisingIdClient
import logging.Logger2
import settings.SettingsManager

class AdvertisingInfoProvider(
    val context: Context,
    val settingsManager: SettingsManager
) {

    fun getAdvertisingId(): String {
        if (!settingsManager.adsEnabled) {
            return ""
        }

        val advertisingId = try {
            val availability = GoogleApiAvailability.getInstance()
            // Only a SUCCESS status selects Play services; any other status falls through to the
            // HMS client.
            if (availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } else {
                try {
                    // A ClassNotFoundException here returns "" from the whole method and skips the
                    // logging catch below.
                    Class.forName("com.huawei.hms.ads.identifier.HuaweiAdvertisingIdClient")
                } catch (e: ClassNotFoundException) {
                    return ""
                }
                HuaweiAdvertisingIdClient.getAdvertisingIdInfo(context).id
            }
        } catch (t: Exception) {
            // Only Exception is caught, so an Error still propagates.
            Logger2.error("AdvertisingInfoProvider", "Can`t get advertising id", t)
            null
        }

        // orEmpty turns the catch branch's null into an empty string.
        return advertisingId.orEmpty()
    }
}
