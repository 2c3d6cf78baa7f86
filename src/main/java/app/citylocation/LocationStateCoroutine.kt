package app.citylocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The city guess's location step again (LocationCityCollector's kind 1, with no city guessed yet):
 * [MaxImpressionsTask] runs each time [owner] reaches [state] and is cancelled below it.
 */
class LocationStateCoroutine(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: LocationCityActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) { MaxImpressionsTask(activity) }
    }
}
