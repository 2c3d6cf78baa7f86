/*
 * Collects nearby Wi-Fi access points and returns them from collect(). Once start() runs, one
 * coroutine keeps requesting scans and slows down when too many requests are refused. Each
 * scan-results broadcast rebuilds the shared access point list from WifiManager's latest results.
 * On Android P and later, if a ranging service exists, a second coroutine ranges 802.11mc
 * responders from that list every few seconds and writes the distances into it. The list and the
 * first/last-seen maps are changed while holding the lock on _wifiData, and collect() adds age and
 * last-seen times when it reads them.
 */
package ru.alneria.sdk.positioning.radar.internal

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.RangingResult
import android.net.wifi.rtt.RangingResultCallback
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.alneria.sdk.Logger

/**
 * Defaults take the WifiManager from the application context. The scope uses a SupervisorJob, so a
 * failure in the scan job does not cancel the RTT job, and the reverse holds too.
 */
internal class WifiDataCollector(
    private val context: Context,
    private val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) : DataCollector<List<WifiAccessPoint>> {

    /**
     * Resolved once, on first use. It yields null below API 28 or when the system service is not a
     * WifiRttManager.
     */
    private val rttManagerDelegate: Lazy<WifiRttManager?> = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val service = context.getSystemService(Context.WIFI_RTT_RANGING_SERVICE)
            if (service is WifiRttManager) {
                return@lazy service
            }
        }
        null
    }

    /**
     * True only on API 28 or later when getRttManager() returns a manager. Hardware availability
     * is not checked here.
     */
    private val isRttSupportedDelegate: Lazy<Boolean> = lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            false
        } else {
            val manager = getRttManager()
            manager != null
        }
    }

    // Internal state
    private val _wifiData = MutableStateFlow<List<WifiAccessPoint>>(emptyList())
    /**
     * Read-only view of _wifiData. Both coroutines and collect() read their snapshots through it.
     */
    private val wifiData: StateFlow<List<WifiAccessPoint>> = _wifiData.asStateFlow()

    /**
     * Latest successful ranging result for each MAC address. Writers lock this map.
     */
    private val rttMeasurements = mutableMapOf<String, RttMeasurement>()
    /**
     * Time each BSSID first appeared in an unbroken run of scans. The entry is dropped when the
     * access point leaves a scan, so the age starts again from zero if it reappears.
     */
    private val accessPointFirstSeen = mutableMapOf<String, Long>()
    /**
     * Time each BSSID was last seen in a scan. Like the first-seen map, it is changed while
     * _wifiData is locked.
     */
    private val accessPointLastSeen = mutableMapOf<String, Long>()

    // Collection control
    private var wifiScanJob: Job? = null
    private var rttMeasurementJob: Job? = null
    /**
     * Gates both loops and makes start() and stop() run their bodies once for each change of
     * state, through getAndSet.
     */
    private val isCollectorActive = AtomicBoolean(false)

    // Broadcast receiver for WiFi scan results
    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on each SCAN_RESULTS_AVAILABLE_ACTION broadcast, so the list is rebuilt whenever
        // the system delivers results, not only after this class's own startScan calls.
        override fun onReceive(context: Context, intent: Intent) {
            scanWifiAccessPoints()
        }
    }

    // Throttling detection
    private var isThrottlingDetected = false
    /**
     * Times, in elapsed realtime, of every startScan call and of the calls it accepted. Only the
     * scan coroutine touches these lists.
     */
    private val scanRequestTimes = mutableListOf<Long>()
    private val scanSuccessTimes = mutableListOf<Long>()

    /**
     * The timestamp defaults to when the measurement object is built, which happens after ranging
     * returns. The scan handler uses it for the 10-second freshness check.
     */
    data class RttMeasurement(
        val distanceMm: Int,
        val timestampMs: Long = SystemClock.elapsedRealtime()
    )

    /**
     * Works over a sliding 2-minute window. For example, 4 requests with 2 accepted gives a rate
     * of 0.5, which is below 0.75, so throttling is flagged and scans slow to one every 30 s. With
     * 4 requests and 3 accepted the rate is 0.75, which is not flagged.
     */
    private fun detectThrottling() {
        val currentTime = SystemClock.elapsedRealtime()
        // Remove old entries outside the detection window
        scanRequestTimes.removeAll { currentTime - it > 2.minutes.inWholeMilliseconds }
        scanSuccessTimes.removeAll { currentTime - it > 2.minutes.inWholeMilliseconds }

        // Needs at least four requests in the window before it judges anything, so a single
        // refused scan at startup does not trigger the slowdown.
        if (scanRequestTimes.size >= 4) {
            val successRate = scanSuccessTimes.size.toFloat() / scanRequestTimes.size
            isThrottlingDetected = successRate < 0.75 && scanRequestTimes.size > scanSuccessTimes.size
            Logger.v(
                "WiFi scan success rate: ${successRate} (${scanSuccessTimes.size}/${scanRequestTimes.size}), " +
                        "throttling detected: $isThrottlingDetected"
            )
        }
    }
    private fun getRttManager(): WifiRttManager? {
        return rttManagerDelegate.value
    }

    /**
     * Turns a scan result into a readable standard name. API 30 and later report the standard
     * directly. Older versions infer it from the frequency and the capability string.
     */
    private fun getWifiStandard(result: ScanResult): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            when (result.wifiStandard) {
                ScanResult.WIFI_STANDARD_LEGACY -> "IEEE 802.11a/b/g"
                ScanResult.WIFI_STANDARD_11AC -> "IEEE 802.11ac"
                ScanResult.WIFI_STANDARD_11AX -> "IEEE 802.11ax"
                ScanResult.WIFI_STANDARD_11AD -> "IEEE 802.11ad"
                ScanResult.WIFI_STANDARD_11N -> "IEEE 802.11n"
                else -> "IEEE 802.11"
            }
        } else {
            val frequency = result.frequency

            // 6000 MHz and above counts as 802.11ax. From 2400 to 2500 MHz the capability tags
            // decide. Any other frequency below 5000 is generic. 5000 to 5999 MHz uses the 5 GHz
            // tag checks. Example: 2437 MHz with "[n]" gives "IEEE 802.11n".
            when {
                frequency >= 6000 -> "IEEE 802.11ax"
                frequency < 5000 -> {
                    if (frequency in 2400..2500) {
                        when {
                            // "[ax]" is tested first, so a capability string that carries both
                            // "[ax]" and "[n]" reports 802.11ax.
                            result.capabilities?.contains("[ax]") == true -> "IEEE 802.11ax"
                            result.capabilities?.contains("[n]") == true -> "IEEE 802.11n"
                            else -> "IEEE 802.11b/g"
                        }
                    } else {
                        "IEEE 802.11"
                    }
                }
                else -> {
                    when {
                        result.capabilities?.contains("[ax]") == true -> "IEEE 802.11ax"
                        result.capabilities?.contains("[ac]") == true -> "IEEE 802.11ac"
                        result.capabilities?.contains("[n]") == true -> "IEEE 802.11n"
                        else -> "IEEE 802.11a"
                    }
                }
            }
        }
    }

    /**
     * Ranging needs NEARBY_WIFI_DEVICES on API 33 and later, and fine location below that. This
     * check is separate from hasPermissions().
     */
    private fun hasRttPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun isRttSupported(): Boolean {
        return isRttSupportedDelegate.value
    }

    /**
     * Ranges those scan results that are 802.11mc responders and whose BSSID is already in the
     * given list. It suspends until the ranging callback fires, stores the successful distances,
     * then copies them into the matching entries of the current list.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @SuppressLint("MissingPermission")
    private suspend fun performRttMeasurements(accessPoints: List<WifiAccessPoint>) {
        if (!hasRttPermissions()) return
        val rttManager = getRttManager() ?: return

        val scanResult = wifiManager.scanResults
        if (scanResult == null) return
        // Filter for 802.11mc capable access points
        val rttCapableResults = scanResult.filter { result ->
            result.is80211mcResponder && accessPoints.isNotEmpty() && accessPoints.any { existing ->
                existing.macAddress == result.BSSID
            }
        }

        if (rttCapableResults.isEmpty()) {
            return
        }

        val rangingRequestBuilder = RangingRequest.Builder()
        // Sends at most getMaxPeers() candidates per request. Any beyond that are not ranged in
        // this pass.
        rangingRequestBuilder.addAccessPoints(rttCapableResults.take(RangingRequest.getMaxPeers()))

        val rangingRequest = rangingRequestBuilder.build()

        try {
            // Bridges the callback into the coroutine. A ranging failure resumes with an empty
            // list, so nothing is stored or changed. The isActive checks stop the continuation
            // from resuming after it has been cancelled.
            val results = suspendCancellableCoroutine<List<RangingResult>> { continuation ->
                val callback = object : RangingResultCallback() {
                    override fun onRangingFailure(code: Int) {
                        if (continuation.isActive) {
                            continuation.resume(emptyList()) {}
                        }
                    }

                    override fun onRangingResults(rangingResults: List<RangingResult>) {
                        if (continuation.isActive) {
                            continuation.resume(rangingResults) {}
                        }
                    }
                }

                // The callback is delivered on the main thread through the context's main
                // executor.
                rttManager.startRanging(rangingRequest, context.mainExecutor, callback)

                continuation.invokeOnCancellation { }
            }

            val successfulResults = results.filter { result ->
                result.status == RangingResult.STATUS_SUCCESS
            }

            // Results are keyed by the text form of the result's MAC address. Earlier measurements
            // for access points that were not ranged this time stay in the map.
            synchronized(rttMeasurements) {
                successfulResults.forEach { result ->
                    rttMeasurements[result.macAddress.toString()] = RttMeasurement(
                        distanceMm = result.distanceMm,
                    )
                }
            }

            // Update WiFi data with RTT measurements
            synchronized(_wifiData) {
            // Only entries still in the list get a distance. A point that left the list between
            // the scan and this update gets none.
            val updatedAccessPoints = wifiData.value.map { accessPoint ->
                val rttMeasurement = rttMeasurements[accessPoint.macAddress]
                if (rttMeasurement != null) {
                    accessPoint.copy(rttDistanceMm = rttMeasurement.distanceMm)
                } else {
                    accessPoint
                }
            }

            _wifiData.value = updatedAccessPoints
            }

        } catch (e: SecurityException) {
            Logger.w("Security exception during RTT ranging", e)
        } catch (e: Exception) {
            // Cancellation is rethrown so that stop() can end the coroutine while ranging is in
            // flight.
            if (e is CancellationException) throw e
            Logger.w("Error during RTT ranging", e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanWifiAccessPoints() {
        if (!hasPermissions()) return

        val scanResults = wifiManager.scanResults
        if (scanResults == null || scanResults.isEmpty()) return

        val currentTime = SystemClock.elapsedRealtime()
        // BSSIDs that are null, empty or equal to the fixed all-zero-prefixed value are ignored,
        // both here and in the loop below.
        val activeBssids = scanResults
            .mapNotNull { result -> result.BSSID?.takeIf { it.isNotEmpty() && it != "02:00:00:00:00:00" } }
            .toSet()

        synchronized(_wifiData) {
            val currentAccessPoints = _wifiData.value.associateBy { it.macAddress }.toMutableMap()

            scanResults.forEach { result ->
                if (result.BSSID != null && result.BSSID.isNotEmpty() && result.BSSID != "02:00:00:00:00:00") {
                    // Update timing tracking
                    if (!accessPointFirstSeen.containsKey(result.BSSID)) {
                        accessPointFirstSeen[result.BSSID] = currentTime
                    }
                    accessPointLastSeen[result.BSSID] = currentTime

                    // Get RTT distance if available and recent
                    val rttDistanceMm = synchronized(rttMeasurements) { rttMeasurements[result.BSSID] }?.let { measurement ->
                        if (currentTime - measurement.timestampMs < 10_000) { // 10 seconds freshness
                            measurement.distanceMm
                        } else null
                    }

                    // The frequency is converted from MHz to GHz, so 2437 becomes 2.437.
                    // lastSeenMs and ageMs are left at 0 here, and collect() fills them in.
                    val accessPoint = WifiAccessPoint(
                        macAddress = result.BSSID,
                        signalStrengthDBm = result.level.toDouble(),
                        frequencyGHz = result.frequency.toDouble() / 1000,
                        standard = getWifiStandard(result),
                        ssid = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.wifiSsid?.toString() else result.SSID)?.toString(),
                        lastSeenMs = 0,
                        ageMs = 0,
                        rttDistanceMm = rttDistanceMm
                    )

                    currentAccessPoints[result.BSSID] = accessPoint
                }
            }

            // Remove access points that are no longer visible (not in activeBssids)
            val accessPointsToRemove = currentAccessPoints.keys.filter { bssid -> bssid !in activeBssids }
            accessPointsToRemove.forEach { bssid ->
                currentAccessPoints.remove(bssid)
                accessPointLastSeen.remove(bssid)
                accessPointFirstSeen.remove(bssid)
            }

            _wifiData.value = currentAccessPoints.values.toList()
        }
    }

    /**
     * Does nothing below API 28. The loop runs every 3 s while the collector is active and skips
     * ranging while the list is empty.
     */
    private fun startRttMeasurementJob() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        rttMeasurementJob = coroutineScope.launch {
            while (isCollectorActive.get() && isActive) {
                try {
                    val currentAccessPoints = wifiData.value
                    if (currentAccessPoints.isNotEmpty()) {
                        performRttMeasurements(currentAccessPoints)
                    }

                    delay(3.seconds)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Logger.w("Error during RTT measurement", e)
                    // After an error it waits 2 s before retrying, so a repeating failure cannot
                    // spin the loop.
                    delay(2.seconds)
                }
            }
        }
    }

    /**
     * Records every request and each accepted request before updating the throttling state. That
     * state then sets the wait, 5 s normally and 30 s when throttled. After an error it retries in
     * 1 s.
     */
    private fun startWifiScanJob() {
        wifiScanJob = coroutineScope.launch {
            while (isCollectorActive.get() && isActive) {
                try {
                    val scanRequestTime = SystemClock.elapsedRealtime()
                    scanRequestTimes.add(scanRequestTime)

                    val scanStarted = wifiManager.startScan()
                    if (scanStarted) {
                        scanSuccessTimes.add(scanRequestTime)
                    }
                    detectThrottling()

                    // Use longer intervals if throttling is detected
                    val scanInterval = if (isThrottlingDetected) 30.seconds else 5.seconds
                    delay(scanInterval)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Logger.w("Error during WiFi scan", e)
                    delay(1.seconds)
                }
            }
        }
    }

    /**
     * Requires all three listed permissions. Every scan and every start() checks this again.
     */
    override fun hasPermissions(): Boolean {
        return requiredPermissions().all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun requiredPermissions(): List<String> {
        return listOf(
            android.Manifest.permission.ACCESS_WIFI_STATE,
            android.Manifest.permission.CHANGE_WIFI_STATE,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Registers the receiver before checking permissions. If permissions are missing, the
     * collector stays marked active with the receiver registered and no jobs launched, so a later
     * stop() still unregisters it.
     */
    fun start() {
        if (isCollectorActive.getAndSet(true)) return

        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        context.registerReceiver(wifiScanReceiver, intentFilter)

        if (!hasPermissions()) {
            Logger.w("Cannot start WiFi data collection: missing permissions")
            return
        }

        startWifiScanJob()

        if (isRttSupported()) {
            startRttMeasurementJob()
        }
    }

    fun stop() {
        // Returns at once if the collector is already stopped. unregisterReceiver throws
        // IllegalArgumentException when the receiver is not registered, and that exception is
        // swallowed.
        if (!isCollectorActive.getAndSet(false)) return

        try {
            context.unregisterReceiver(wifiScanReceiver)
        } catch (_: IllegalArgumentException) {}

        wifiScanJob?.cancel()
        rttMeasurementJob?.cancel()
        wifiScanJob = null
        rttMeasurementJob = null
    }

    /**
     * Starts the collector itself when it is inactive and permitted, then returns null rather than
     * an empty list while nothing has been scanned. Each returned entry gets its age since first
     * seen and its time since last seen, both computed against the same currentTime.
     */
    override fun collect(): List<WifiAccessPoint>? {
        if (!isCollectorActive.get() && hasPermissions()) {
            start()
        }

        val currentTime = SystemClock.elapsedRealtime()
        synchronized(_wifiData) {
            val accessPoints = wifiData.value
            if (accessPoints.isEmpty()) return null

            return accessPoints.map { accessPoint ->
                val firstSeen = accessPointFirstSeen[accessPoint.macAddress] ?: currentTime
                val lastSeen = accessPointLastSeen[accessPoint.macAddress] ?: currentTime

                val firstSeenMs = (currentTime - firstSeen).toPositiveIntOrNull()
                val lastSeenMs = (currentTime - lastSeen).toPositiveIntOrNull()

                // When the conversion yields null, the timing entry is dropped. The next call then
                // falls back to the current time for that access point.
                if (firstSeenMs == null) {
                    accessPointFirstSeen.remove(accessPoint.macAddress)
                }
                if (lastSeenMs == null) {
                    accessPointLastSeen.remove(accessPoint.macAddress)
                }

                accessPoint.copy(
                    ageMs = firstSeenMs,
                    lastSeenMs = lastSeenMs
                )
            }
        }
    }
}
