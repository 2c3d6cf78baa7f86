/*
 * Stand-in for Huawei Location Kit's Wi-Fi and cell scan client and its scan-result filter (R8
 * renamed them into package wifi; HMS is not served here). No scan is ever started, so no results
 * arrive; the filter keeps every result.
 */
package wifi

import android.os.Handler
import android.os.Looper
import androidx.core.util.Pair

/** Told when a scan's results are in. */
fun interface ScanCompleteCallback {
    fun onScanComplete()
}

open class WifiAndCellClient(val callback: ScanCompleteCallback) {
    val handler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    var scanPending: Boolean = false
}

object WifiScanFilter {
    /** The scan time and the results kept. */
    @JvmStatic
    fun filter(scanResults: List<*>?): Pair<Long, List<*>> =
        Pair(System.currentTimeMillis(), scanResults.orEmpty())

    @JvmStatic
    fun isSameAs(first: List<*>?, second: List<*>?): Boolean = first == second
}
