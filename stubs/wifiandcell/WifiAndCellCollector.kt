// Stand-in for Huawei Location Kit's wifi-and-cell collector (HMS is not served here): the scan
// flag and the cell info it builds from a scan result (the scanned cells as they are).
package wifiandcell

open class WifiAndCellCollector {
    @Volatile @JvmField var cellScanning: Boolean = false

    open fun buildCellInfo(list: List<*>): Any? = list
}
