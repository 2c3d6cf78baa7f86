package app.lifecycle

import androidx.car.app.utils.a_2
import app.analytics.AnalyticsLogger
import app.availability.MultiStepTask
import app.coroutines.CoroutineLauncher
import app.injection.ResumableTask
import search.filter.SearchFilters
import sdk.connect.SdkScope

/**
 * Mode 0 launches a search task, and mode 1 launches an event task on the SDK scope. Other modes
 * send value directly.
 */
class AnalyticsTask(
    val value: String?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val screenName = value
                val searchScope = SearchFilters()

                CoroutineLauncher.launch(
                    SearchFilters.scope, null, null,
                    MultiStepTask(8, null, screenName, searchScope),
                    3
                )
            }
            1 -> {
                val eventName = value
                // Called before carrotService is read, so the task gets whatever initialization
                // leaves there.
                ScopedProvider.initialize()

                val service = ScopedProvider.carrotService
                val task = ResumableTask(
                    a_2(11, eventName, service, null),
                    null,
                    22
                )
                val scope = SdkScope.Companion.instance
                CoroutineLauncher.launch(scope, null, null, task, 3)
            }
            else -> {
                val name = value
                // Null names are skipped here. The other modes pass value on even when it is null.
                if (name != null) {
                    AnalyticsLogger.send(name)
                }
            }
        }
    }
}
