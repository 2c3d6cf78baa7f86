package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Device values the analytics events carry.
 */
object DeviceInfo {

    /** The device's current locale. */
    @JvmStatic
    val locale: Locale
        get() = Locale.getDefault()

    /** Now, as an ISO-8601 time stamp with milliseconds and zone offset. */
    @JvmStatic
    fun currentTimeStamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
}
