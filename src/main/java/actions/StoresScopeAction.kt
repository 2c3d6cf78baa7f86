package actions

import app.map.StoresMapFragment
import app.ui.ContextUtils
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Run by StoresMapFragment.applyStoreResult once the stores' pins are placed: the brand logos not
 * yet in the fragment's logoCache (which createPinIcon reads for the unselected pins) are loaded at
 * 24 dp, as the sheet's logo, each in its own coroutine of this scope; once all have finished,
 * every pin is redrawn so it shows its brand's logo.
 */
class StoresScopeAction(
    private val fragment: StoresMapFragment,
    private val stores: List<Store>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val urls = stores.mapNotNull { it.brandLogoUrl }.distinct().filter { it !in fragment.logoCache }
        if (urls.isEmpty()) return
        val loads = urls.map { url ->
            scope.launch {
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .size(ContextUtils.dpToPx(24), ContextUtils.dpToPx(24))
                    .build()
                Coil.imageLoader(context).execute(request).drawable?.let { fragment.logoCache[url] = it }
            }
        }
        loads.forEach { it.join() }
        fragment.pinMarkers.keys.forEach { fragment.refreshPinIcon(it) }
    }
}
