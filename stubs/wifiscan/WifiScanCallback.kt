/*
 * Stand-in for Huawei Location Kit's Wi-Fi scan callback (R8 renamed it into package wifiscan;
 * HMS is not served here).
 */
package wifiscan

interface WifiScanCallback {
    fun onScanResults(scanResults: List<*>?)
}
