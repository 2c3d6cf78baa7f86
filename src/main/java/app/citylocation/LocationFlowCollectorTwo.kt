package app.citylocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import kotlinx.coroutines.flow.Flow

/**
 * То же, что [collectLocationFlow], но передаёт значения в [LocationCityEmitter] с режимом 1.
 */
suspend fun collectLocationFlowTwo(
    flow: Flow<Any?>,
    lifecycleOwner: LocationCityActivity,
    activity: LocationCityActivity,
) {
    // The lifecycle gating is the same. Only the mode passed to LocationCityEmitter differs: 1
    // instead of 0.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(LocationCityEmitter(activity, 1))
}
