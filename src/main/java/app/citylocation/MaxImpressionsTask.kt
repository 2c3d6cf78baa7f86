package app.citylocation

import app.availability.MultiStepTask
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * The city guess's location step (MultiStepTask's case 24): asks for the location permissions,
 * reads the device's location and hands it to the activity's view model, or shows the choice.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal suspend fun MaxImpressionsTask(activity: LocationCityActivity) = coroutineScope {
    (MultiStepTask(null as Continuation<Any?>?, activity, 24) as suspend CoroutineScope.() -> Unit)(this)
}
