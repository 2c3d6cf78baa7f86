package timefmt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The analytics time stamps: ISO-8601 with milliseconds and zone offset, as util.DeviceInfo writes them. */
object TimeFormatter {
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date)
}
