/*
 * Stand-in for Huawei Location Kit's cell scan callback and cell-only client (R8 renamed them into
 * package cell; HMS is not served here). No cell scan is ever started.
 */
package cell

import wifi.ScanCompleteCallback

interface CellScanCallback {
    fun onCellScanResult(list: List<*>?)
}

open class OnlyCellClient(val callback: ScanCompleteCallback) {
    @Volatile
    var scanPending: Boolean = false

    /** The scan results in the form the scan cache keeps. */
    open fun toCellResults(cellInfos: List<*>?): List<*> = cellInfos.orEmpty()
}
