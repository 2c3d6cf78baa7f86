package app.mapview

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapView

/**
 * Waits until the map view's map is ready and answers it.
 */
suspend fun MapView.awaitMap(): Map? = suspendCancellableCoroutine { continuation ->
    getMapAsync { map -> continuation.resume(map) }
}
