/*
 * Holds one crash report for serialization: the shared device fields come from BaseEventData, and
 * memory, disk, throwable and thread data are added to them. The crash kind is stored as a plain
 * eventType string. The predicates below read that string back by comparing it with the CrashType
 * values.
 */
package platform.mobile.clickstream.models.crash

import clickstream.events.BaseEventData
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

@Serializable
data class CrashEvent(
    @EncodeDefault
    override val eventType: String = CrashType.CRASH.value,
    override var geoLatitude: String? = null,
    override var geoLongitude: String? = null,
    override var cellularProvider: String? = null,
    override var batteryLevel: String? = null,
    override var connectionType: String? = null,
    override var internalIP: String? = null,
    override var wifiName: String? = null,
    override var properties: MutableList<AnalyticsProperty> = mutableListOf(),

    var ramFree: String? = null,
    var diskFree: String? = null,
    var throwable: ClickstreamThrowable? = null,
    var threadsDump: List<ThreadSnapshot>? = null, //might be null if not available
    var threadsInfo: ThreadsInfo? = null,
    var dump: String? = null,
): BaseEventData() {


    /**
     * Compares the raw string, so an eventType that matches no CrashType value makes all three
     * predicates false.
     */
    fun isAnrCrash(): Boolean {
        return eventType == CrashType.ANR.value
    }

    fun isNativeCrash(): Boolean {
        return eventType == CrashType.NATIVE.value
    }

    fun isNfeCrash(): Boolean {
        return eventType == CrashType.NFE.value
    }

    /**
     * Each value string equals its constant's name, such as "ANR" for ANR.
     */
    enum class CrashType(val value: String) {
        CRASH("CRASH"), NFE("NFE"), ANR("ANR"), NATIVE("NATIVE"),
    }
}
