/*
 * Applies one map zoom step to the address form's map view each time it is invoked: kind 0 zooms
 * in, and every other kind zooms out.
 */
package app.checkout

import app.binding2.AddressFormBinding
import app.chat.util.AppUtils

class MapReadyCoroutine(
    private val kind: Int,
    private val binding: AddressFormBinding,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        when (kind) {
            0 -> {
                val mapView = binding.mapView
                AppUtils.zoomIn(mapView)
            }
            else -> {
                val mapView = binding.mapView
                AppUtils.zoomOut(mapView)
            }
        }
    }
}
