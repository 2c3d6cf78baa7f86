package network.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The support chat SDK's network manager (see app/lifecycle/AppContainer.kt): the SDK's context,
 * whether the device is online, and the flow NetworkAvailabilityCheck reports to. The container's
 * setup creates the shared instance over the application context; the availability check reads the
 * device's own connectivity.
 */
class ContextHolder(val context: Context) {
    var isOnline = false

    val onlineFlow = MutableSharedFlow<Boolean>()

    /** Seconds between two failed availability checks. */
    val retryDelaySeconds = 2

    companion object {
        @JvmStatic
        var instance: ContextHolder? = null

        /** The SDK's context; the SDK is not set up while no instance exists. */
        @JvmStatic
        fun getContextSdk(): Context = instance?.context
            ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")

        /** Whether the device has a network with internet access now. */
        @JvmStatic
        fun isNetworkAvailable(holder: ContextHolder): Boolean {
            val manager = holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
