/*
 * Supplies a device identifier made from the SHA-256 hex digest of the Android ID. The identifier
 * is cached in a field and in the clickstream_prefs_device_id preferences, so it is computed only
 * when neither holds one.
 */
package app.device2

import android.content.Context
import android.provider.Settings
import app.payment.ContextHolder
import logging.Logger2

class DeviceIdProvider(val context: Context, val contextHolder: ContextHolder) {

    /**
     * Loaded from preferences at construction. An empty value means none has been computed yet,
     * which getDeviceId uses as its trigger.
     */
    @JvmField
    var deviceId: String =
        this.contextHolder.context.getSharedPreferences(
            "clickstream_prefs_device_id",
            0,
        ).getString("deviceId", "") ?: ""

    fun computeDeviceId(): String {
        val androidId =
            Settings.System.getString(this.context.contentResolver, "android_id")
        Logger2.log("DeviceIdProvider", "Started androidId: $androidId")

        val digest = java.security.MessageDigest.getInstance("SHA-256").apply {
            update(androidId.toByteArray(java.nio.charset.StandardCharsets.UTF_8))
        }

        val hexString: StringBuilder = StringBuilder().apply {
            for (byte in digest.digest()) {
                // %02x on a Byte adds 256 to negative values, so -1 prints as ff; the 32 digest
                // bytes give 64 characters.
                append(String.format("%02x", byte))
            }
        }
        return hexString.toString()
            .replace("[\r\n\t]".toRegex(), "")
            .trim()
    }

    /**
     * Double-checked: the outer test skips locking once a value is set, and the recheck under the
     * lock keeps two threads from both computing and saving.
     */
    fun getDeviceId(): String {
        if (deviceId.isEmpty()) {
            synchronized(this) {
                if (deviceId.isEmpty()) {
                    val computedId = computeDeviceId()
                    deviceId = computedId
                    contextHolder.context.getSharedPreferences(
                        "clickstream_prefs_device_id",
                        0,
                    ).edit().putString("deviceId", computedId).apply()
                }
            }
        }
        return deviceId
    }
}
