package perfmondao

import androidx.room.RoomDatabase
import app.analytics2.EventQueue
import app.clickstream.db.ClickstreamDbGateway
import app.clickstream.db.DeleteStatement
import app.injection2.PerfmonDao

/**
 * The perfmon face of the clickstream SDK's event store, under the name the perfmon sender casts it
 * to (TaggedDelegate.readyToSendPerfmonBean): before a bundle is uploaded its rows are marked as
 * being sent (is_sending = 1), so the next bundle's queries (is_sending = 0) skip them until the
 * upload's result deletes them (ResponseListener.onPerfmonResult) or hands them back
 * (DeleteStatement kinds 3/5). A store that is not the database gateway (the no-op store of a
 * failed database setup) keeps no rows to mark.
 */
typealias PerfmonEventDao = EventQueue

/** Marks the bundle's network rows as being sent, on the gateway's worker. */
fun EventQueue.deleteNetworkEvents(ids: List<Long>) = markSending(this, "UPDATE sba_perfmon_network SET is_sending = 1 WHERE _id IN (", ids)

/** Marks the bundle's timing events as being sent, on the gateway's worker. */
fun EventQueue.deleteTimingEvents(ids: List<Long>) = markSending(this, "UPDATE sba_perfmon_timing_events SET is_sending = 1 WHERE _id IN (", ids)

private fun markSending(store: EventQueue, head: String, ids: List<Long>) {
    val gateway = store as? ClickstreamDbGateway ?: return
    gateway.executeTask {
        val database = (gateway.storage.quaternary as PerfmonDao).database as RoomDatabase
        DeleteStatement.executeForIds(database, head, ids)
    }
}
