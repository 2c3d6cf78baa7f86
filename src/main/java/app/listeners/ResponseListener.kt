package app.listeners

import app.clickstream.db.ClickstreamDbGateway
import app.crypto2.ComponentContainer
import app.injection2.PerfmonDao

/**
 * What the clickstream SDK's network gateway tells of a sent batch (NetworkGateway.perfmonListener
 * and crashListener). [helper] is what the listener works on: the perfmon mediator for the perfmon
 * listener (AnalyticsComponents builds it with kind 2), the crash helper for the crash listener.
 */
class ResponseListener(@JvmField val helper: Any?, @JvmField val kind: Int) {

    /**
     * The perfmon batch reached the server, or was refused for good: its stored network rows and
     * timing events are deleted, on the database gateway's worker. A store that is not the
     * database gateway (the no-op store of a failed database setup) keeps nothing to delete.
     */
    fun onPerfmonResult(networkIds: List<Long>, timingEventIds: List<Long>) {
        val gateway = ((helper as PerfmonDao).database as ComponentContainer).storage as? ClickstreamDbGateway ?: return
        gateway.executeTask {
            val dao = gateway.storage.quaternary as PerfmonDao
            if (networkIds.isNotEmpty()) dao.deleteNetworkByIds(networkIds)
            if (timingEventIds.isNotEmpty()) dao.deleteTimingEventsByIds(timingEventIds)
        }
    }
}
