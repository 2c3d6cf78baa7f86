package app.workers

import com.cyroren.pz.PlanetaApplication
import kotlinx.coroutines.flow.first

/** Returns true when the stored timestamp is old enough or cannot be read. */
suspend fun syncDueCheckCoroutine(context: PlanetaApplication): Boolean {
    return try {
        val prefs = context.dataStore.data.first()
        // A missing timestamp reads as zero, so the elapsed time is the whole current clock value.
        val last = prefs[LAST_SYNC_KEY] ?: 0L
        val now = System.currentTimeMillis()
        now - last >= SYNC_INTERVAL_MS
    } catch (e: Exception) {
        true
    }
}
