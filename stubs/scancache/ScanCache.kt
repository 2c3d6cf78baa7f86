/*
 * Stand-in for Huawei Location Kit's scan cache (R8 renamed it into package scancache; HMS is not
 * served here): the last Wi-Fi and cell results, kept in memory.
 */
package scancache

class ScanCache private constructor() {
    @Volatile
    var wifiTimestamp: Long? = null

    @Volatile
    var wifiResults: List<*>? = null

    @Volatile
    private var cellResults: List<*>? = null

    fun setCellResults(results: List<*>?) {
        cellResults = results
    }

    companion object {
        private val instance = ScanCache()

        @JvmStatic
        fun getInstance(): ScanCache = instance
    }
}
