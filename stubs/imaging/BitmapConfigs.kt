/*
 * Stand-in for coil's per-view request manager (internal to coil 2.7.0; R8 renamed its accessor to
 * imaging.BitmapConfigs.requestManager): one manager per view (weakly keyed by the view), holding the
 * view's current request. relaunch() drops that request; no image loading goes through here.
 */
package imaging

import android.view.View
import java.util.WeakHashMap

object BitmapConfigs {
    private val managers = WeakHashMap<View, RequestManager>()

    class RequestManager {
        /** The disposable of the view's current request. */
        @Volatile
        var result: Any? = null

        @Synchronized
        fun relaunch() {
            result = null
        }
    }

    @JvmStatic
    fun requestManager(view: View): RequestManager {
        synchronized(managers) {
            return managers.getOrPut(view) { RequestManager() }
        }
    }
}
