/*
 * Feeds the app-update check into a flow collector, either once (kind 0) or again each time
 * rateLimiter emits (other kinds). The initial argument is not used.
 */
package app.data2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class StartupFlowScope(
    private val owner: NotificationRepository,
    private val kind: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, initial: Unit) {
        when (kind) {
            0 -> {
                collector.emitAll(
                    MainScreenLoader(owner, 0).createFlow()
                )
            }
            else -> {
                // Restarts the app-update check on every emission of rateLimiter, cancelling the previous one.
                val flow = owner.rateLimiter.transformLatest {
                    emitAll(
                        MainScreenLoader(owner, 0).createFlow()
                    )
                }
                // Suspends until the rateLimiter flow completes, because emitAll forwards every
                // restarted check to the collector.
                collector.emitAll(flow)
            }
        }
    }
}
