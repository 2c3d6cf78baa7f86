package app.net

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback of requests whose answer nobody reads; kind 13: the tracking request of
 * app.data2.UrlTracker.
 */
class NetCallback(private val kind: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            13 -> e.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            // The body is not read; closing releases the connection.
            13 -> response.close()
        }
    }
}
