/*
 * Reports whether the installed version name differs from the one stored under remember_version,
 * and stores the new name when it does. This makes a change report true once and false on later
 * calls until the version changes again. The first launch counts as a change, because the stored
 * default is "".
 */
package app.device2

import app.inject.provider.AnalyticsBridge
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import kotlin.Lazy
import logging.Logger2

class AppVersionTracker(val context: Context,
                        val settingsLoader: AnalyticsBridge
) {

    fun checkVersionChanged(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val pref = settingsLoader.arg2 as Lazy<SharedPreferences>
        var isVersionChanged = false
        val version = try {
            // On API 33 and later the PackageInfoFlags overload is used; older levels use the
            // int-flags overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.context.packageManager.getPackageInfo(
                    this.context.packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                ).versionName
            } else {
                this.context.packageManager.getPackageInfo(
                    this.context.packageName,
                    0,
                ).versionName
            }
        } catch (e: Exception) {
            // A failed lookup or a null versionName gives an empty version, which is never stored
            // and never counts as a change.
            Logger2.error("FirstLaunchDataProvider", "Can`t collect version name info", e)
            null
        } ?: ""

        val rememberedVersion = pref.value.getString("remember_version", "") ?: ""
        if (version.isNotEmpty() && version != rememberedVersion) {
            isVersionChanged = true
            // apply() updates the in-memory value at once and writes to disk in the background.
            pref.value.edit().putString("remember_version", version)
                .apply()
        }

        return isVersionChanged
    }
}
