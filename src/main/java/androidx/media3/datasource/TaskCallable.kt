/*
 * Saves analytics records into a Room database reached through a gateway's numbered storage slots,
 * deletes old rows, or builds a reduced profile, depending on type. For record types 3, 6 and 7,
 * call() first reads the latest meta and profile from the primary store and only writes when both
 * exist, putting their ids on the new row. Each insert runs in its own transaction. Child rows
 * such as timing points, throwables, stack frames and thread snapshots carry the row id returned
 * by their parent's insert, so parents must be inserted before their children.
 */
package androidx.media3.datasource

import android.content.Context
import android.content.Intent
import androidx.room.RoomDatabase
import app.injection2.CrashCleanupDao
import app.injection2.EntityInserter
import app.injection2.AppInjector
import app.injection2.AnalyticsStateStore
import app.injection2.PerfmonDao
import app.db.CrashDataDBEntity
import app.db.EventDataDBEntity
import app.db.StackTraceElementToThreadSnapshotDBEntity
import app.db.StackTraceElementToThrowableDBEntity
import app.db.ThreadSnapshotDBEntity
import app.db.ClickstreamThrowableDBEntity
import app.db.TimingEventDBEntity
import app.db.TimingPointDBEntity
import app.clickstream.db.ClickstreamDbGateway
import java.util.Date
import java.util.concurrent.Callable
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import app.events.AnalyticsEventModel
import timefmt.TimeFormatter

/**
 * Runs one of several jobs chosen by type. Each branch casts target and payload to its own types,
 * so a mismatched pair throws ClassCastException. Types 3 to 7 are built here; any other type
 * throws IllegalArgumentException.
 */
class TaskCallable(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Callable<Any?> {

    /**
     * Every branch assigns result. Types 3, 6 and 7 return a row id, or 0L when nothing was
     * written. Type 4 returns true, and type 5 returns a profile or null.
     */
    override fun call(): Any? {
        var result: Any? = null

        when (type) {



            3 -> {
                val gateway = target as ClickstreamDbGateway
                val event = payload as AnalyticsEventModel

                // The quaternary slot supplies the database and the insert statements for timing
                // rows. The primary slot answers the latest-meta and latest-profile queries.
                val timingDao = gateway.storage.quaternary as PerfmonDao
                val metaRepo = gateway.storage.primary as AnalyticsStateStore

                // Properties are copied into a map in list order, so a later duplicate key wins:
                // [a=1, a=2] gives {a=2}. A null or empty list yields a null map, not an empty
                // one.
                val propsMap = if (!event.properties.isNullOrEmpty()) {
                    val propList = event.properties.orEmpty()
                    val map = mutableMapOf<String, Any>()
                    for (p in propList) {
                        map[p.key] = p.value
                    }
                    map
                } else null

                // The literal 0, 0 and false are passed as given. metaId and profileId are filled
                // in below, and only when both the latest meta and the latest profile exist.
                val timingEntity = TimingEventDBEntity(
                    event.syntheticId,
                    0, 0,
                    false,
                    event.name,
                    propsMap
                )

                val latestMeta = metaRepo.getLatestMeta()
                val latestProfile = metaRepo.getLatestProfile()
                // rowId stays 0 when either lookup returns null. In that case no event or point is
                // written and the caller receives 0.
                var rowId = 0L

                if (latestMeta != null && latestProfile != null) {
                    timingEntity.metaId = latestMeta.ownId
                    timingEntity.profileId = latestProfile.ownId
                    // The cast throws ClassCastException if the DAO's database is another
                    // RoomDatabase type. assertNotSuspendingTransaction makes Room fail fast if
                    // this blocking transaction is started inside a suspending one.
                    val database: RoomDatabase = timingDao.database as ClickstreamAnalyticsDB_Impl
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    // try/finally makes sure endTransaction always runs. If the insert throws,
                    // setTransactionSuccessful is skipped, the transaction rolls back, and the
                    // exception propagates out of call().
                    try {
                        // The statement named deleteTimingPointsStatement is used here as the
                        // inserter for the event row. Its returned row id becomes the parent id
                        // for every point below.
                        rowId = (timingDao.deleteTimingPointsStatement as EntityInserter).insertAndReturnId(timingEntity)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }

                    for (eventPoint in event.points) {
                        // Each point is stamped with the new event row id before its entity is
                        // built, because that value is passed as the entity's second argument.
                        eventPoint.timingEventSyntheticId = rowId

                        var pointPropsMap: Map<String, Any>? = null
                        // A point with no properties gets a null map, matching how the event's own
                        // properties are handled.
                        if (eventPoint.properties.isNotEmpty()) {
                            val propMap = mutableMapOf<String, Any>()
                            for (pp in eventPoint.properties) {
                                propMap[pp.key] = pp.value
                            }
                            pointPropsMap = propMap
                        }

                        val pointEntity = TimingPointDBEntity(
                            eventPoint.syntheticId,
                            eventPoint.timingEventSyntheticId,
                            eventPoint.pointName,
                            eventPoint.timeStamp,
                            eventPoint.index,
                            eventPoint.vpn,
                            eventPoint.internet,
                            eventPoint.connectionType,
                            eventPoint.cellularProvider,
                            eventPoint.foreground,
                            eventPoint.internalIP,
                            eventPoint.geoLatitude,
                            eventPoint.geoLongitude,
                            eventPoint.batteryLevel,
                            eventPoint.freeRam,
                            eventPoint.freeHdd,
                            eventPoint.fps,
                            pointPropsMap
                        )

                        val pointDatabase: RoomDatabase = timingDao.database as ClickstreamAnalyticsDB_Impl
                        pointDatabase.assertNotSuspendingTransaction()
                        // Each point commits separately. If a later point throws, the points
                        // before it stay stored, along with the event row.
                        pointDatabase.beginTransaction()
                        val pointRowId = try {
                            // deleteTimingEventsStatement serves as the inserter for point rows
                            // here.
                            val insertedId = (timingDao.deleteTimingEventsStatement as EntityInserter).insertAndReturnId(pointEntity)
                            pointDatabase.setTransactionSuccessful()
                            insertedId
                        } finally {
                            pointDatabase.endTransaction()
                        }
                        // The point model's syntheticId is overwritten with its stored row id, so
                        // the caller's event afterwards holds the database ids.
                        eventPoint.syntheticId = pointRowId
                    }
                }

                result = rowId
            }

            4 -> {
                val gateway = target as ClickstreamDbGateway
                val cutoffDate = payload as Date

                val dao = gateway.storage.secondary as AppInjector
                val crashDao = gateway.storage.tertiary as CrashCleanupDao
                val timingDao = gateway.storage.quaternary as PerfmonDao

                // The cutoff Date is turned into a string by TimeFormatter, and that string is
                // what clearTables receives.
                val date = TimeFormatter.format(cutoffDate)
                // The database comes from the secondary slot's first member.
                val database: RoomDatabase = dao.first as ClickstreamAnalyticsDB_Impl
                database.beginTransaction()
                try {
                    // All tables are cleared inside one transaction, so either every deletion
                    // commits or, if clearTables throws, none does.
                    AppInjector.clearTables(dao, crashDao, timingDao, date)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // true means the transaction committed. A failure throws instead of returning
                // false.
                result = true
            }

            5 -> {
                val gateway = target as ClickstreamDbGateway
                // This cast is unchecked because of generic erasure. A list holding non-String
                // elements fails only when an element is compared below.
                val param = payload as List<String>
                val repo = gateway.storage.primary as AnalyticsStateStore
                // With no stored profile, result stays null.
                val profile = repo.getLatestProfile()

                var profFront: ClickstreamProfile? = null

                if (profile != null) {
                    // A field keeps its empty default unless its key appears in param. Unknown
                    // keys are ignored, and duplicate keys just copy the same value again. For
                    // example, ["deviceId", "sessionId"] yields a profile with only those two
                    // fields filled.
                    var deviceId = ""
                    var sessionId = ""
                    var userLoginId = ""
                    var bundleId = ""
                    var versionCode = ""
                    var client = ""
                    var lang = ""
                    var distributor = ""
                    var version = ""

                    for (key in param) {
                        when (key) {
                            "hashUserLoginId" -> userLoginId = profile.hashUserLoginId
                            "applicationLanguage" -> lang = profile.applicationLanguage
                            "appVersionNumber" -> versionCode = profile.appVersionNumber
                            "clientBlock" -> client = profile.clientBlock
                            "appDistributor" -> distributor = profile.appDistributor
                            "sessionId" -> sessionId = profile.sessionId
                            "deviceId" -> deviceId = profile.deviceId
                            "appBuild" -> bundleId = profile.appBuild
                            "appVersion" -> version = profile.appVersion
                        }
                    }

                    // The arguments are positional and not in the order the variables were
                    // declared (distributor before client, version before lang, versionCode last).
                    // Any edit must keep them aligned with ClickstreamProfile's constructor.
                    profFront = ClickstreamProfile(
                        deviceId,
                        sessionId,
                        userLoginId,
                        bundleId,
                        distributor,
                        client,
                        version,
                        lang,
                        versionCode
                    )
                }

                result = profFront
            }

            6 -> {
                val gateway = target as ClickstreamDbGateway
                val event = payload as AnalyticsData

                val metaDao = gateway.storage.primary as AnalyticsStateStore

                // The properties become a String-to-String map, where a later duplicate key
                // overwrites an earlier one. An empty list gives null.
                val propsMap = if (event.properties.isNotEmpty()) {
                    val propList = event.properties
                    val map = mutableMapOf<String, String>()
                    for (p in propList) {
                        map[p.key] = p.value
                    }
                    map
                } else null

                val entity = EventDataDBEntity(
                    event.syntheticId,
                    0, 0,
                    false,
                    event.eventCategory,
                    event.eventAction,
                    event.eventType,
                    event.value,
                    event.timeStamp,
                    event.geoLatitude,
                    event.geoLongitude,
                    event.cellularProvider,
                    event.batteryLevel,
                    event.connectionType,
                    event.internalIP,
                    event.wifiName,
                    propsMap
                )

                val metaPair = metaDao.getLatestMeta()
                val profilePair = metaDao.getLatestProfile()
                var rowId = 0L

                // Without both a latest meta and a latest profile, the event is not stored and 0
                // is returned.
                if (metaPair != null && profilePair != null) {
                    entity.metaId = metaPair.ownId
                    entity.profileId = profilePair.ownId
                    // The secondary slot provides the database as first and the insert statement
                    // as second.
                    val eventDao = gateway.storage.secondary as AppInjector
                    val database: RoomDatabase = eventDao.first as ClickstreamAnalyticsDB_Impl
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        rowId = (eventDao.second as EntityInserter).insertAndReturnId(entity)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }

                result = rowId
            }

            7 -> {
                val gateway = target as ClickstreamDbGateway
                val event = payload as CrashEvent

                val metaDao = gateway.storage.primary as AnalyticsStateStore
                val crashDao = gateway.storage.tertiary as CrashCleanupDao

                val props = if (event.properties.isNotEmpty()) {
                    val propList = event.properties
                    val map = mutableMapOf<String, String>()
                    for (p in propList) {
                        map[p.key] = p.value
                    }
                    map
                } else null

                // The crash row starts with the literal zeros and false shown. Meta and profile
                // ids are set below when both exist.
                val crashData = CrashDataDBEntity(
                    0, 0, 0,
                    false,
                    event.eventType,
                    event.geoLatitude,
                    event.geoLongitude,
                    event.cellularProvider,
                    event.batteryLevel,
                    event.connectionType,
                    event.internalIP,
                    event.wifiName,
                    event.ramFree,
                    event.diskFree,
                    event.timeStamp,
                    props,
                    event.threadsInfo
                )

                val metaPair = metaDao.getLatestMeta()
                val profilePair = metaDao.getLatestProfile()
                // ownId stays 0 when meta or profile is missing. In that case no crash, throwable,
                // frame or thread row is written.
                var ownId = 0L

                if (metaPair != null && profilePair != null) {
                    crashData.metaId = metaPair.ownId
                    crashData.profileId = profilePair.ownId
                    val database: RoomDatabase = crashDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        // The crash row id links every throwable and thread snapshot inserted
                        // below, so this insert must come first.
                        ownId = crashDao.insertCrashStatement.insertAndReturnId(crashData)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }

                    // Each throwable in the cause chain is stored with its depth in the chain
                    var throwable = event.throwable
                    // For example, A caused by B caused by C is stored with levels 0, 1 and 2.
                    var level = 0
                    while (throwable != null) {
                        val exceptionType = throwable.crashAction
                        val message = throwable.message
                        val throwableEntity = ClickstreamThrowableDBEntity(
                            nestedOrder = level,
                            ownId = 0,
                            crashId = ownId,
                            crashAction = exceptionType,
                            message = message
                        )
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        val throwableId = try {
                            val insertedId = crashDao.insertThrowableStatement.insertAndReturnId(throwableEntity)
                            database.setTransactionSuccessful()
                            insertedId
                        } finally {
                            database.endTransaction()
                        }
                        // The inserted id is written back onto the throwable model and then read
                        // as throwableRowId, which becomes the parent id of its stack frames.
                        throwable.dataBaseId = throwableId

                        val stacktrace = throwable.stackTrace
                        val throwableRowId = throwable.dataBaseId
                        // order numbers the frames from 0 in stack-trace order, so they can be
                        // read back in their original sequence.
                        var order = 0
                        val stackEntities = mutableListOf<StackTraceElementToThrowableDBEntity>()
                        for (el in stacktrace) {
                            stackEntities.add(
                                StackTraceElementToThrowableDBEntity(
                                    0,
                                    throwableRowId,
                                    el.getClassName(),
                                    el.getMethodName(),
                                    el.getFileName(),
                                    el.getLineNumber(),
                                    order
                                )
                            )
                            order++
                        }
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            // insertThreadSnapshotStatement is the statement used for the
                            // throwable's frame list. All frames of one throwable commit together.
                            crashDao.insertThreadSnapshotStatement.insertAndReturnIdsList(stackEntities)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                        // The loop moves to the cause and stops once cause is null.
                        throwable = throwable.cause
                        level++
                    }

                    val threadsDump = event.threadsDump
                    // A null threads dump skips thread storage. The crash id is still returned.
                    if (threadsDump != null) {
                        for (threadSnap in threadsDump) {
                            val threadEntity = ThreadSnapshotDBEntity(
                                0,
                                ownId,
                                threadSnap.name,
                                threadSnap.priority,
                                threadSnap.group,
                                threadSnap.state,
                                threadSnap.id,
                                threadSnap.isMainThread,
                                threadSnap.isAffected
                            )
                            database.assertNotSuspendingTransaction()
                            database.beginTransaction()
                            val threadId = try {
                                // insertSnapshotStacktraceStatement inserts the thread row. Its
                                // returned id links that thread's frames.
                                val insertedId = crashDao.insertSnapshotStacktraceStatement.insertAndReturnId(threadEntity)
                                database.setTransactionSuccessful()
                                insertedId
                            } finally {
                                database.endTransaction()
                            }
                            val stack = threadSnap.stackTrace
                            // Frame order restarts at 0 for each thread.
                            var order = 0
                            val stackEntities = mutableListOf<StackTraceElementToThreadSnapshotDBEntity>()
                            for (el in stack) {
                                stackEntities.add(
                                    StackTraceElementToThreadSnapshotDBEntity(
                                        0,
                                        threadId,
                                        el.getClassName(),
                                        el.getMethodName(),
                                        el.getFileName(),
                                        el.getLineNumber(),
                                        order
                                    )
                                )
                                order++
                            }
                            database.assertNotSuspendingTransaction()
                            database.beginTransaction()
                            try {
                                // One thread's frames commit together. Threads handled before a
                                // failure stay stored.
                                crashDao.insertStacktraceStatement.insertAndReturnIdsList(stackEntities)
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        }
                    }
                }

                // result is the crash row id, or 0 when nothing was written.
                result = ownId
            }

            else -> throw IllegalArgumentException("no task of type $type")
        }

        return result
    }
}
