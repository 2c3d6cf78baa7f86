package app.async

import app.main.MainViewModel
import com.cyroren.pz.valueobject.AdvertBannerWithItems
import com.cyroren.pz.valueobject.Resource
import kotlin.coroutines.Continuation

/**
 * Suspending blocks sharing one class; [kind] selects the block, [captured] is the object it works
 * on, the argument of [invoke] the value it gets (a flow value for the onEach actions).
 *
 * Kind 9: MainViewModel's advert banner action. The banner resource has passed NavigationGate
 * (adverts shown less than a day ago are dropped there), so it is shown now: its show time is
 * stored under the key NavigationGate reads.
 * Kinds 25 and 28 (the repeatOnLifecycle blocks of CheckoutFragment and CartFragment, whose
 * helpers nothing calls) show no work at their callers and are left out.
 */
class AppCoroutine(
    private val captured: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            9 -> {
                val viewModel = captured as MainViewModel
                val banner = (value as Resource<*>).data as AdvertBannerWithItems? ?: return
                viewModel.preferencesRepository.prefs.edit()
                    .putLong("last_show_banner_time_${banner.advertId}", System.currentTimeMillis())
                    .apply()
            }
            else -> {}
        }
    }
}
