/*
 * Ties a PinMapFragment's map interactions to coroutines that run only while the fragment's view
 * lifecycle is at least minState. Map taps go to onObjectTapped, and three debounced button clicks
 * drive zoom in, zoom out and a permission-checked camera jump to the user's location. A
 * user-location marker is also placed. Each time the lifecycle re-enters minState, every collector
 * is relaunched and the marker is replaced. collect suspends until that lifecycle is destroyed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import util.PermissionResults
import app.checkout.DialogClickListener
import app.chat.util.AppUtils
import app.ui.UiUtils.Companion.debouncedClicks
import com.cyroren.pz.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permissions.PermissionRequester
import ru.alneria.sdk.DGis
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import ru.alneria.sdk.map.RenderedObjectInfo
import ru.alneria.sdk.map.Zoom
import ru.alneria.sdk.map.imageFromResource

class LifecycleCollector(
    private val fragment: PinMapFragment<*>,
    private val minState: Lifecycle.State,
    private val target: PinMapFragment<*>,
) {
    /**
     * Lives outside the repeated block so that a marker added in one run can be removed at the
     * next restart. It stays null until a location is first found.
     */
    private var locationMarker: Marker? = null

    suspend fun collect() {
        // repeatOnLifecycle cancels this block when the view lifecycle drops below minState and
        // starts it again on re-entry, so each launchIn below is bound to a single run.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            AppUtils.observeMap(target.mapView).onEach { objectInfo ->
                target.onObjectTapped(objectInfo as RenderedObjectInfo)
            }.launchIn(this)

            // zoom In
            target.myLocationImageView.debouncedClicks().onEach {
                AppUtils.zoomIn(target.mapView)
            }.launchIn(this)

            // zoom Out
            target.pinImageView.debouncedClicks().onEach {
                AppUtils.zoomOut(target.mapView)
            }.launchIn(this)

            target.clusterImageView.debouncedClicks().onEach {
                // Both coarse and fine location are requested together, and the combined result is
                // checked below.
                val requestPermissions = PermissionRequester(target.requireActivity()).request(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                val allGranted = PermissionResults.allGranted(requestPermissions)
                if (!allGranted) {
                    val permanentlyDenied = PermissionResults.anyPermanentlyDenied(requestPermissions)
                    // The settings dialog appears only on a permanent denial; an ordinary denial
                    // just ends the click with no feedback.
                    if (permanentlyDenied) {
                        MaterialAlertDialogBuilder(target.requireContext(), R.style.DialogTheme)
                            .setTitle(R.string.title_need_permission)
                            .setMessage(R.string.label_give_location_permissions)
                            .setPositiveButton(R.string.button_goto_settings, DialogClickListener(target, 2))
                            .create()
                            .show()
                    }
                    return@onEach
                }
                // Without a location the click does nothing.
                val currentLocation = target.fetchLocation() ?: return@onEach
                val map = target.map
                // Centers the camera on the location at zoom 15; a null map or camera skips the
                // move.
                map?.camera?.move(CameraPosition(currentLocation, Zoom(15.0f)))
            }.launchIn(this)

            // The location marker is replaced on each restart, and only if a location is available
            // at that moment.
            val currentLoc = target.fetchLocation()
            if (currentLoc != null) {
                // The previous marker is removed first, so repeated restarts do not leave
                // duplicate markers; if no location is found, the old marker stays.
                locationMarker?.let { target.mapObjectManager?.removeObject(it) }
                val marker = Marker(
                    MarkerOptions(
                        position = GeoPointWithElevation(currentLoc),
                        icon = imageFromResource(DGis.context(), R.drawable.ic_user_location_arrow),
                    ),
                )
                target.mapObjectManager?.addObject(marker)
                // Stored even when mapObjectManager was null and the marker was not added.
                locationMarker = marker
            }
        }
    }
}
