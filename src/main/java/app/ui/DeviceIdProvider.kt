package app.ui

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings

class DeviceIdProvider(
    application: Application,
) {

    // The initializer stood as an R8 lambda class (startup.ApplicationInitializer, kind 16) that
    // is not in the tree; it is taken here as the lazily computed device id.
    val idProvider = lazy(
        initializer = { deviceId() }
    )

    val appContext = application.applicationContext

    @SuppressLint("HardwareIds")
    fun deviceId(): String {
        var result = ""
        // Each source is read in its own try, so one failing still leaves the other's part in the
        // result.
        try {
            result += Build.SERIAL
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            result += "**" + Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Spaces and backslashes are stripped. For example, serial "X 1" and id "42" give
        // "X1**42".
        result = result
            .replace(" ", "")
            .replace("\\", "")
            .replace("\\\\", "")

        return result
    }
}
