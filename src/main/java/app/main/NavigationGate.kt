/*
 * Passes values on to a downstream collector only when a condition holds, and the constructor's
 * kind picks the condition. Kind 0 forwards a banner result only if it has data and the banner was
 * not shown within the last 24 hours, going by a stored timestamp keyed by advert id. Every other
 * kind forwards values only while the "prefs_carrot_auth" flag is false or absent.
 */
package app.main

import com.cyroren.pz.valueobject.AdvertBannerWithItems
import com.cyroren.pz.valueobject.Resource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class NavigationGate(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: MainViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = (value as Resource<*>).data as AdvertBannerWithItems?
                if (result != null) {
                    val advertId = result.advertId
                    val prefs = viewModel.preferencesRepository
                    val key = "last_show_banner_time_$advertId"
                    // The -1 default marks a missing key, and it becomes null so that a
                    // never-shown advert passes. As a worked case, toMinutes truncates, so 1439.9
                    // minutes ago gives 1439, which is under 1440, and the value is dropped.
                    val lastTime = prefs.prefs.getLong(key, -1L).takeIf { it != -1L }
                    if (lastTime != null) {
                        val diffMillis = System.currentTimeMillis() - lastTime
                        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis)
                        if (diffMinutes < 24 * 60) return
                    }
                    upstream.emit(value)
                }
            }
            else -> {
                if (!viewModel.preferencesRepository.prefs.getBoolean("prefs_carrot_auth", false)) {
                    upstream.emit(value)
                }
            }
        }
    }
}
