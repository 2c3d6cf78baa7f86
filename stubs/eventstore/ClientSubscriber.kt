/*
 * Stand-ins for the private parts of Google datatransport's SQLiteEventStore (served, in pz-libs,
 * but its database, transaction helper, config, clocks and package name provider are private or
 * package-private; R8 renamed the roles into package eventstore). The steps R8 merged into
 * androidx.car.app.utils.SwitchCallback (reading a batch of events, inserting one, building the
 * client metrics) run against these; the public part, recording dropped events, goes to the real
 * store. Nothing in the tree builds one: the library runs its own copies of those steps.
 */
package eventstore

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.util.PriorityMapping
import javax.inject.Provider

/** SQLiteEventStore.Function: a step run on the database or on a cursor. */
fun interface EventSink {
    fun apply(value: Any?): Any?
}

/** EventStoreConfig's limits (DEFAULT as the library sets it: 10 MB of storage, 80 KB per row). */
class StoreConfig(val maxStorageBytes: Long, val maxBlobSize: Int) {
    companion object {
        @JvmField
        val DEFAULT = StoreConfig(10485760L, 81920)
    }
}

class ClientSubscriber(
    private val store: SQLiteEventStore,
    private val db: SQLiteDatabase,
    val config: StoreConfig,
    val clock: Clock,
    val namespaceProvider: Provider<String>,
) {
    fun database(): SQLiteDatabase = db

    /** Runs the step in one transaction and returns its result. */
    fun inTransaction(step: EventSink): Any? {
        db.beginTransaction()
        try {
            val result = step.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    fun recordDroppedEvent(count: Long, reason: LogEventDropped.Reason, logSource: String) {
        store.recordLogEventDropped(count, reason, logSource)
    }

    companion object {
        /** The events' payload encoding when a row names none. */
        @JvmField
        val defaultEncoding: Encoding = Encoding.of("proto")

        /** The id of the transport_contexts row for this backend, priority and extras, if there is one. */
        @JvmStatic
        fun getTransportContextId(db: SQLiteDatabase?, context: TransportContext): Long? {
            val extras = context.extras
            val selection = StringBuilder("backend_name = ? and priority = ?")
            val args = arrayListOf(context.backendName, PriorityMapping.toInt(context.priority).toString())
            if (extras != null) {
                selection.append(" and extras = ?")
                args.add(Base64.encodeToString(extras, Base64.DEFAULT))
            } else {
                selection.append(" and extras is null")
            }
            db!!.query("transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null)
                .use { cursor -> return if (cursor.moveToNext()) cursor.getLong(0) else null }
        }
    }
}
