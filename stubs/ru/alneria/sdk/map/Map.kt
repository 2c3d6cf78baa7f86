// Stand-ins for the map SDK engine's ru.alneria.sdk.map.Map, Camera, calcPosition and MapView.
// No renderer is here: MapView is an empty FrameLayout that never hands out a map, and the camera
// only keeps the position it is moved to.
package ru.alneria.sdk.map

import android.util.AttributeSet
import android.widget.FrameLayout
import ru.alneria.sdk.Duration
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.ComplexGeometry
import ru.alneria.sdk.geometry.Geometry
import ru.alneria.sdk.geometry.PointGeometry

class Camera {
    var padding: Padding = Padding()
    var position: CameraPosition = CameraPosition(GeoPoint(0.0, 0.0))
        private set
    val positionChannel: StatefulChannel<CameraPosition> = StatefulChannel()

    fun move(position: CameraPosition, duration: Duration = Duration.ZERO) {
        this.position = position
    }

    fun processMovementAndStop() {
    }
}

class Map : AutoCloseable {
    val camera: Camera = Camera()

    override fun close() {
    }
}

/**
 * The camera position that shows the geometry: its centre, at the camera's zoom.
 */
fun calcPosition(camera: Camera, geometry: Geometry): CameraPosition {
    val points = when (geometry) {
        is PointGeometry -> listOf(geometry.point)
        is ComplexGeometry -> geometry.elements.filterIsInstance<PointGeometry>().map { it.point }
        else -> emptyList()
    }
    if (points.isEmpty()) return camera.position
    val center = GeoPoint(points.map { it.latitude }.average(), points.map { it.longitude }.average())
    return CameraPosition(center, camera.position.zoom)
}

class MapView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Without the native renderer no map is ever ready, so the callback is not called. */
    fun getMapAsync(callback: (Map) -> Unit) {
    }

    /** Tap listeners on rendered objects: with no renderer no object is ever tapped. */
    fun addObjectTappedCallback(callback: ObjectTappedCallback) {
    }

    fun removeObjectTappedCallback(callback: ObjectTappedCallback) {
    }
}

/** The map's listener for a tap on a rendered object. */
fun interface ObjectTappedCallback {
    fun onObjectTapped(objectInfo: RenderedObjectInfo)
}
