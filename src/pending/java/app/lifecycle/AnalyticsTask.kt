/*
 * Runs one of three actions chosen by mode, using the nullable value as the name it passes along.
 * Mode 0 launches a coroutine in the SearchFilters scope. Mode 1 initialises AppContainer and
 * launches a resumable task, built around the carrot service, on the ConnectScope scope. Any other
 * mode sends the name straight to AnalyticsLogger.
 */
package app.lifecycle

import androidx.car.app.utils.SwitchRunnable
import app.analytics.AnalyticsLogger
import app.availability.MultiStepTask
import app.injection.ResumableTask
import search.filter.SearchFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.connect.ConnectScope

class AnalyticsTask(
    val value: String?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val screenName = value
                val searchScope = SearchFilters

                SearchFilters.scope.launch(
                    block = MultiStepTask(8, null, screenName, searchScope) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                val eventName = value
                // Runs before carrotService is read, so the container is set up before the service
                // is taken from it.
                AppContainer.ensureInit()

                val service = AppContainer.carrotService
                val task = ResumableTask(
                    SwitchRunnable(11, eventName, service, null),
                    null,
                    22
                )
                val scope = ConnectScope.scope
                scope.launch(block = task)
            }
            else -> {
                val name = value
                // A null value skips logging only in this branch; modes 0 and 1 pass null on
                // unchanged.
                if (name != null) {
                    AnalyticsLogger.send(name)
                }
            }
        }
    }
}
