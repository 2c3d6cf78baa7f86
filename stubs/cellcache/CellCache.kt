// Stand-in for Huawei Location Kit's cache of the last scanned cell info (HMS is not served here).
package cellcache

class CellCache private constructor() {
    @Volatile var cellInfo: Any? = null
        private set

    fun update(info: Any?) {
        cellInfo = info
    }

    companion object {
        private val INSTANCE = CellCache()

        @JvmStatic
        fun getInstance(): CellCache = INSTANCE
    }
}
