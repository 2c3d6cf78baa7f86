/*
 * Groups stateless Android helpers: pixel conversion and screen width from system metrics,
 * detecting which store installed the app, a voice-input capability check, and intents that open
 * the app's settings page or a map chooser. Each function works only on the context or activity it
 * is handed and keeps no state between calls.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.cyroren.pz.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object ContextUtils {

    @JvmStatic
    fun dpToPx(dpInt: Int): Int {
        // Multiplying before dividing keeps precision. At 480 dpi against the 160 default, 10 dp
        // gives 10 * 480 / 160 = 30 px, and any fraction is truncated.
        return dpInt * Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the right edge of the current window's bounds serves as the width, while
            // older versions read the size of the default display.
            return wm.currentWindowMetrics.bounds.right
        } else {

            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)

            return size.x
        }
    }

    @JvmStatic
    fun getInstallerStore(context: Context): AppStore? {
        // Any exception, such as a failed package info lookup, is printed and becomes null, which
        // is the same result as an unknown installer.
        return try {
            val packageManager = context.applicationContext.packageManager
            val packageName = context.applicationContext.packageName

            // A null initiating package becomes the text null, and an exception while reading it
            // becomes --, so neither matches a store below.
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (packageManager.getInstallSourceInfo(packageName).run { kotlin.runCatching { "initiatingPackageName: $initiatingPackageName" }.getOrDefault("--") })
            } else {
                packageManager.getInstallerPackageName(packageName)
            }

            Log.d("PZ_LOG", "installerPackageName: $installerPackageName")

            // on API 30+ the value carries a prefix for the log line
            when (installerPackageName?.removePrefix("initiatingPackageName: ")) {
                "com.android.vending" -> AppStore.GOOGLE_PLAY
                "ru.vk.store" -> AppStore.RU_STORE
                "com.huawei.appmarket" -> AppStore.APP_GALLERY
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isVoiceInputAvailable(context: Context): Boolean {
        // Without a microphone, the Play services and recognizer checks are skipped.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            return false
        }

        return try {
            // Both Play services and a speech recognizer must be available, and an exception from
            // either check counts as unavailable.
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS &&
                SpeechRecognizer.isRecognitionAvailable(context)
        } catch (e: Exception) {
            false
        }
    }

    fun openAppSettings(activity: FragmentActivity) {
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
        activity.startActivity(intent)
    }

    fun openMap(context: Context, latitude: Double, longitude: Double) {
        // The coordinates go in the q query, with 0,0 as the geo position.
        val geoUri: Uri = "geo:0,0?q=$latitude,$longitude".toUri()

        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)

        // A chooser lets the user pick among the installed map apps each time.
        val chooserIntent = Intent.createChooser(mapIntent, context.getString(R.string.label_open_with))

        context.startActivity(chooserIntent)
    }

}
