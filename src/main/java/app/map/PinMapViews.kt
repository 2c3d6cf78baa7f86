@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import android.widget.ImageView
import ru.alneria.sdk.map.MapView

/** The views a map screen gives through its getters, under the names its collectors read. */
internal val PinMapFragment<*>.mapView: MapView
    get() = getMapView()

internal val PinMapFragment<*>.myLocationImageView: ImageView
    get() = getMyLocationImageView()

internal val PinMapFragment<*>.pinImageView: ImageView
    get() = getPinImageView()

internal val PinMapFragment<*>.clusterImageView: ImageView
    get() = getClusterImageView()
