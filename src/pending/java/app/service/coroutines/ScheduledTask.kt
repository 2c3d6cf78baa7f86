/*
 * Runnable whose kind chooses between delegating to service.scheduleRefresh and starting a
 * repeating JWT refresh timer on the shared d_2.f instance. The timer branch creates that instance
 * lazily. It schedules JwtRefreshTask only while a is false, and sets a to true before scheduling,
 * so later runs leave the existing Timer alone.
 */
package app.service.coroutines

import app.auth2.getAccessTokenTimestamp
import app.di2.AppLogger
import com.huawei.location.lite.common.chain.d_2
import scheduling.JwtRefreshTask
import java.util.Date
import java.util.Timer

internal class ScheduledTask(
    private val service: CarrotService,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> service.scheduleRefresh()
            else -> {
                if (d_2.f == null) {
                    d_2.f = d_2(4)
                }
                val t = d_2.f!!
                if (!t.a) {
                    t.a = true
                    t.b = Timer()
                    val now = Date().getTime()
                    var delayMilliseconds: Long
                    val ts = getAccessTokenTimestamp()
                    // First run when the 40-minute window after the stored timestamp ends, then every 40 minutes
                    if ((ts <= 0 || now > ts + 40 * 60 * 1000)) {
                        delayMilliseconds = 0
                    } else {
                        // For example, a timestamp stored 10 minutes ago gives 2,400,000 − 600,000
                        // = 1,800,000 ms, while a timestamp of zero or below, or one more than 40
                        // minutes old, gives 0.
                        delayMilliseconds = ts + 40 * 60 * 1000 - now
                    }
                    val message = "delayMilliseconds = $delayMilliseconds"
                    AppLogger.debug("JWT", message)
                    (t.b as Timer).schedule(JwtRefreshTask(t, 4), delayMilliseconds, (40 * 60 * 1000).toLong())
                }
            }
        }
    }
}
