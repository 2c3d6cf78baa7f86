package app.perfmon

import app.injection2.PerfmonDao
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The perfmon mediator once AnalyticsComponents.configurePerformanceMonitoring has built it, and the
 * events queued before that, which it drains into the mediator under this holder's lock
 * (app.items.DependencyFactory kind 27 makes the holder).
 */
class PerfmonHolder {
    lateinit var innerPerfmonMediator: PerfmonDao

    val queue = ConcurrentLinkedQueue<Any?>()
}
