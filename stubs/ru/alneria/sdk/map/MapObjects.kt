// Stand-ins for the map SDK engine's map objects in ru.alneria.sdk.map that the app uses:
// MapObject, Marker, MarkerOptions, SimpleClusterObject, SimpleClusterOptions,
// SimpleClusterRenderer, RenderedObject, RenderedObjectInfo and MapObjectManager. No renderer is
// here, so the manager only keeps the objects it is given.
package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

open class MapObject

class MarkerOptions(
    val position: GeoPointWithElevation,
    val icon: Image? = null,
    val anchor: Anchor = Anchor(),
    val text: String? = null,
    val userData: Any? = null,
    val zIndex: ZIndex = ZIndex(0),
    val animatedAppearance: Boolean = true,
)

class Marker(options: MarkerOptions) : MapObject() {
    val position: GeoPointWithElevation = options.position
    var icon: Image? = options.icon
    var zIndex: ZIndex = options.zIndex
    var userData: Any? = options.userData
}

class SimpleClusterObject(val objects: List<MapObject>) : MapObject() {
    val objectCount: Int
        get() = objects.size
}

class SimpleClusterOptions(
    val icon: Image?,
    val text: String? = null,
    val animatedAppearance: Boolean = true,
)

interface SimpleClusterRenderer {
    fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions
}

class RenderedObject(val item: Any)

class RenderedObjectInfo(val item: RenderedObject)

class MapObjectManager(val map: Map) : AutoCloseable {
    private val objects = mutableListOf<MapObject>()

    fun addObject(item: MapObject) {
        objects.add(item)
    }

    fun removeObject(item: MapObject) {
        objects.remove(item)
    }

    fun removeAll() {
        objects.clear()
    }

    override fun close() {
        objects.clear()
    }

    companion object {
        fun withClustering(
            map: Map,
            logicalPixel: LogicalPixel,
            maxZoom: Zoom,
            clusterRenderer: SimpleClusterRenderer,
        ): MapObjectManager = MapObjectManager(map)
    }
}
