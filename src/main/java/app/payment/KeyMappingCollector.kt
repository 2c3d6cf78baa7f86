/*
 * Collector that maps each emitted Preferences snapshot to the value of one key, read as Int when
 * kind is 0 and as Boolean otherwise; a missing key emits null.
 */
package app.payment

import androidx.datastore.preferences.core.Preferences

class KeyMappingCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val key: Preferences.Key<*>,
    val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            downstream.emit((value as Preferences)[key as Preferences.Key<Int>])
        }
        else -> {
            downstream.emit((value as Preferences)[key as Preferences.Key<Boolean>])
        }
    }
}
