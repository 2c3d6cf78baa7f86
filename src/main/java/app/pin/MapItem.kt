package app.pin

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Something shown as a pin on the map: its id tells pins apart, and a null point leaves it off the
 * map.
 */
interface MapItem {
    val id: Long

    val point: GeoPoint?
}
