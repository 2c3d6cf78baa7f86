/*
 * Fires an asynchronous GET to an http or https tracking URL after putting the device id in place
 * of the {%user_id} placeholder. It neither waits for the outcome nor returns it.
 */
package app.data2

import app.ui.DeviceIdProvider
import app.net.NetCallback
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request

class UrlTracker(
    val identifyUtils: DeviceIdProvider
) {
    fun track(url: String) {
        try {
            val regex = Pattern.compile("^https?://.*")
            val matcher = regex.matcher(url)
            if (!matcher.matches()) return
            val userId = identifyUtils.idProvider.value
            val trackingUrl = url.replace("{%user_id}", userId)

            val httpClient = OkHttpClient()
            val request = Request.Builder()
                .url(trackingUrl)
                .build()
            httpClient.newCall(request).enqueue(NetCallback(13))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
