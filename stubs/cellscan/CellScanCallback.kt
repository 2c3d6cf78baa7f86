// Stand-in for Huawei Location Kit's cell scan callback (HMS is not served here).
package cellscan

interface CellScanCallback {
    fun onCellScanResult(list: List<*>?)
}
