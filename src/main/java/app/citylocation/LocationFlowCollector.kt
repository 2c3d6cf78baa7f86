package app.citylocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import kotlinx.coroutines.flow.Flow

/**
 * Собирает [flow], пока [lifecycleOwner] находится не ниже STARTED,
 * передавая значения в [LocationCityEmitter] с режимом 0.
 */
suspend fun collectLocationFlow(
    flow: Flow<Any?>,
    lifecycleOwner: LocationCityActivity,
    activity: LocationCityActivity,
) {
    // Collection stops below STARTED and starts again on return. The call suspends until the flow
    // completes or the caller is cancelled.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(LocationCityEmitter(activity, 0))
}
