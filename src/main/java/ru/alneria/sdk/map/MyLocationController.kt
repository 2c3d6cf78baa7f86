package ru.alneria.sdk.map

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.Bearing

/**
 * Class for displaying the device's own location on the map.
 */
class MyLocationController(handle: Long): NativeObject(handle) {

    /**
     * Class constructor for displaying the device's own location on the map.<br></br>
     * @param source   source of the marker bearing.<br></br>
     * @param animationDuration   animation duration of the marker.<br></br>
     * @param coordinatesThreshold   sensitivity threshold for the marker movement.<br></br>
     * @param bearingThreshold   sensitivity threshold for the marker bearing change.<br></br>
     *
     */
    public constructor(
        source: BearingSource?,
        animationDuration: Duration = Duration.ofMilliseconds(1000L),
        coordinatesThreshold: Meter = Meter(0.1f),
        bearingThreshold: Bearing = Bearing(1.0),
    ): this(
        _constructor(
            source = source,
            animationDuration = animationDuration,
            coordinatesThreshold = coordinatesThreshold,
            bearingThreshold = bearingThreshold,
    ))

    /**
     * Default settings: a 1000 ms animation, a 0.1 m movement threshold and a Bearing(1.0) bearing
     * threshold.
     */
    companion object {
        // Declared static in the companion because it runs inside the this(...) call, before an
        // instance exists. The returned Long becomes the NativeObject handle.
        @JvmStatic
        private external fun _constructor(
            source: BearingSource?,
            animationDuration: Duration,
            coordinatesThreshold: Meter,
            bearingThreshold: Bearing,
        ): Long
    }
}
