/*
 * Holds five untyped slots whose meaning is fixed by the constructor used, and each method casts
 * them back in a way that fits only one constructor. Built from an AppComponent, unregister and
 * buildServices map sixteen activity and service classes to the component's providers and three
 * store fragments to this object's own SourceSwitchProviders, then wrap that map in a
 * TaggedDispatcher. Built from five arguments, sendRequest turns one event into an encoded payload
 * and schedules it. Built from the clickstream database, the companion methods run prepared
 * deletes, each in its own transaction.
 */
package app.injection2

import app.core.contracts.CallbackUnregistrar
import app.injection.AppComponent
import app.injection.SourceSwitchProvider
import app.store.choose.StoresFragment
import app.map.StoresMapFragment
import app.privacy.StoresListFragment
import app.dispatch2.TaggedDispatcher
import com.cyroren.pz.notifications.FcmService
import com.cyroren.pz.notifications.HcmService
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.ui.splash.SplashActivity
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import com.cyroren.pz.ui.stories.StoriesActivity
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.ui.welcome.WelcomeActivity
import com.google.common.collect.ImmutableMap
import com.airbnb.lottie.model.MutablePair
import com.airbnb.lottie.utils.Logger
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import backend.ClientConfig
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import android.content.ComponentCallbacks
import android.graphics.drawable.Drawable
import android.view.View
import androidx.room.RoomSQLiteQuery

// What each field holds depends on the constructor that was used.
class AppInjector : CallbackUnregistrar {

    /**
     * Holds this injector under the component constructor, an EntityInserter under the database
     * one, a HashMap under the drawable one and the transport name under the five-argument one.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        // Assigns each slot as given with no type check, so a wrong type only shows up as a
        // ClassCastException when a method casts that slot.
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Arguments 0, 1 and 2 go to third, fourth and fifth, which buildServices maps to
     * StoresFragment, StoresMapFragment and StoresListFragment in that order.
     */
    constructor(component: AppComponent) {
        this.second = this
        this.first = component
        // Each provider receives this injector before fourth and fifth are assigned.
        this.third = SourceSwitchProvider(this, 0)
        this.fourth = SourceSwitchProvider(this, 1)
        this.fifth = SourceSwitchProvider(this, 2)
    }

    /**
     * Gathers font-asset state: a MutablePair, two HashMaps, the ".ttf" extension in fifth and,
     * when possible, an AssetManager in fourth.
     */
    constructor(callback: Drawable.Callback) {
        this.first = MutablePair<String>()
        this.second = HashMap<Any?, Any?>()
        this.third = HashMap<Any?, Any?>()
        this.fifth = ".ttf"
        // A callback that is not a View offers no Context to take assets from, so fourth is left
        // null and only a warning is logged.
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            this.fourth = null
        } else {
            this.fourth = callback.context.assets
        }
    }

    /**
     * third, fourth and fifth are the statements that clear, the key-bound delete in clearTables
     * and trimSbaData acquire.
     */
    constructor(database: ClickstreamAnalyticsDB_Impl) {
        this.first = database
        this.second = EntityInserter(database, 5)
        this.third = CrashDeleteQueries(database, 8)
        this.fourth = CrashDeleteQueries(database, 9)
        this.fifth = CrashDeleteQueries(database, 10)
    }

    /**
     * Casts callbacks to StoreChooseActivity and gives it a newly built dispatcher; any other
     * ComponentCallbacks throws ClassCastException.
     */
    override fun unregister(callbacks: ComponentCallbacks) {
        (callbacks as StoreChooseActivity).injector = buildServices()
    }

    fun buildServices(): TaggedDispatcher {
        // 19 matches the puts below, sixteen component providers plus three SourceSwitchProviders;
        // the builder only uses it as a sizing hint.
        val mapBuilder = ImmutableMap.builderWithExpectedSize<Any, Any>(19)

        // Works only with the AppComponent constructor; under any other one, first is not an
        // AppComponent and this throws.
        val appInjector = first as AppComponent

        mapBuilder.put(FcmService::class.java, appInjector.providerSlot7)
        mapBuilder.put(HcmService::class.java, appInjector.providerSlot8)
        mapBuilder.put(SplashActivity::class.java, appInjector.providerSlot9)
        mapBuilder.put(WelcomeActivity::class.java, appInjector.providerSlot10)
        mapBuilder.put(LocationCityActivity::class.java, appInjector.providerSlot11)
        mapBuilder.put(CityChooseActivity::class.java, appInjector.providerSlot12)
        mapBuilder.put(NavigationActivity::class.java, appInjector.providerSlot13)
        mapBuilder.put(AuthActivity::class.java, appInjector.providerSlot14)
        mapBuilder.put(StoreChooseActivity::class.java, appInjector.providerSlot15)
        // ImmutableMap keeps insertion order, so the map iterates in this put order, not by slot
        // number.
        mapBuilder.put(StoresFavHelpActivity::class.java, appInjector.providerSlot0)
        mapBuilder.put(PromoActivity::class.java, appInjector.providerSlot1)
        mapBuilder.put(AddressSuggestsActivity::class.java, appInjector.providerSlot2)
        mapBuilder.put(StoriesActivity::class.java, appInjector.providerSlot3)
        mapBuilder.put(WebActivity::class.java, appInjector.providerSlot4)
        mapBuilder.put(OrderCheckActivity::class.java, appInjector.providerSlot5)
        mapBuilder.put(HostActivity::class.java, appInjector.providerSlot6)
        // Each call builds a new map but reuses the same three provider instances made by the
        // constructor.
        mapBuilder.put(StoresFragment::class.java, third as SourceSwitchProvider)
        mapBuilder.put(StoresMapFragment::class.java, fourth as SourceSwitchProvider)
        mapBuilder.put(StoresListFragment::class.java, fifth as SourceSwitchProvider)

        // buildOrThrow throws IllegalArgumentException on a duplicate key, so each class may be
        // put only once.
        val serviceMap = mapBuilder.buildOrThrow()

        return TaggedDispatcher(serviceMap)
    }

    /**
     * Needs the five-argument constructor: first a TransportContext, second the name, third the
     * encoding, fourth the transformer and fifth a ClientConfig (the runtime's scheduler and clocks).
     */
    fun sendRequest(request: Event<Any?>, listener: TransportScheduleCallback) {
        // The casts run before the null check, so with any other constructor this throws
        // ClassCastException, for example on the ".ttf" string.
        val clientConfig = fifth as ClientConfig
        val route: TransportContext = first as TransportContext
        val name = second as String?
        @Suppress("UNCHECKED_CAST")
        val transformer = fourth as Transformer<Any?, ByteArray>?
        if (transformer == null) {
            // A missing transformer fails before any request is built; a missing encoding fails
            // when the payload is made.
            throw NullPointerException("Null transformer")
        }
        val encoder = third as Encoding?
        val taskExecutor = clientConfig.taskExecutor
        // withPriority returns a copy of the route carrying this event's priority, leaving the
        // stored route unchanged for later calls.
        val target = route.withPriority(request.priority)
        // Both timestamps are read from ClientConfig's clocks at build time, and the payload pairs
        // the transformer's bytes with the encoding from third.
        val httpRequest = EventInternal.builder()
            .setEventMillis(clientConfig.eventClock.time)
            .setUptimeMillis(clientConfig.uptimeClock.time)
            .setTransportName(name)
            .setEncodedPayload(EncodedPayload(encoder!!, transformer.apply(request.payload)))
            .setCode(null)
            .build()
        // The scheduler hands the work to its executor, so this returns without waiting for a
        // response.
        taskExecutor.schedule(target, httpRequest, listener)
    }

    /**
     * Each helper expects an injector made by the database constructor and casts first and the
     * statement slots accordingly.
     */
    companion object {

        // Runs this DAO's sba_data clear statement (third) on its own: clearTables' first step.
        @JvmStatic
        fun clear(injector: AppInjector) {
            val database = injector.first as ClickstreamAnalyticsDB_Impl
            // Room throws here if the calling thread is inside a suspending transaction, before
            // any statement is taken.
            database.assertNotSuspendingTransaction()
            val clearStatement = injector.third as CrashDeleteQueries
            // The outer finally returns the pooled statement even on failure; the inner one ends
            // the transaction, which rolls back unless setTransactionSuccessful was reached.
            val statement = clearStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                clearStatement.release(statement)
            }
        }

        // Runs this DAO's clear statement, the crash and perfmon clears, then the delete bound to the key.
        @JvmStatic
        fun clearTables(injector: AppInjector, crashDao: CrashCleanupDao, perfmonDao: PerfmonDao, key: String) {
            // Each of the four steps commits its own transaction, so an exception in a later step
            // leaves earlier deletes committed and skips the rest.
            val database = injector.first as ClickstreamAnalyticsDB_Impl
            database.assertNotSuspendingTransaction()
            val clearStatement = injector.third as CrashDeleteQueries
            val statement = clearStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                clearStatement.release(statement)
            }
            // The crash step uses that DAO's own database and its session-delete statement, with
            // the same acquire, transaction and release pattern.
            val crashDatabase = crashDao.database
            crashDatabase.assertNotSuspendingTransaction()
            val crashClearStatement = crashDao.deleteSessionStatement
            val crashStatement = crashClearStatement.acquire()
            try {
                crashDatabase.beginTransaction()
                try {
                    crashStatement.executeUpdateDelete()
                    crashDatabase.setTransactionSuccessful()
                } finally {
                    crashDatabase.endTransaction()
                }
            } finally {
                crashClearStatement.release(crashStatement)
            }
            val perfmonDatabase = perfmonDao.database as ClickstreamAnalyticsDB_Impl
            // This step runs no not-suspending check and wraps PerfmonDao.clearTables in that DAO's
            // own transaction.
            perfmonDatabase.beginTransaction()
            try {
                perfmonDao.clearTables()
                perfmonDatabase.setTransactionSuccessful()
            } finally {
                perfmonDatabase.endTransaction()
            }
            // Last step: the same database as the first step, now with the statement in fourth.
            database.assertNotSuspendingTransaction()
            val deleteStatement = injector.fourth as CrashDeleteQueries
            val keyStatement = deleteStatement.acquire()
            // Placeholder 1, the statement's only bound argument here, receives key.
            keyStatement.bindString(1, key)
            try {
                database.beginTransaction()
                try {
                    keyStatement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteStatement.release(keyStatement)
            }
        }

        // Removes the rows by which sba_data grows past 500.
        @JvmStatic
        fun trimSbaData(injector: AppInjector) {
            // count stays 0 when the cursor has no row, which skips the trim.
            var count = 0
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sba_data", 0)
            val database = injector.first as ClickstreamAnalyticsDB_Impl
            database.assertNotSuspendingTransaction()
            // Runs without copying the cursor and with no cancellation signal.
            val cursor = androidx.room.util.query(database, query, false, null)
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0)
                }
            } finally {
                cursor.close()
                // Closing the cursor and releasing the query also run when reading throws; release
                // returns the query to Room's pool.
                query.release()
            }
            // Example: with 523 rows, 523 - 500 = 23 is bound to the trim statement; at exactly
            // 500 rows, nothing runs.
            if (count > 500) {
                database.assertNotSuspendingTransaction()
                val trimStatement = injector.fifth as CrashDeleteQueries
                val statement = trimStatement.acquire()
                // The excess row count is bound as a long to placeholder 1 of the statement in
                // fifth.
                statement.bindLong(1, (count - 500).toLong())
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    trimStatement.release(statement)
                }
                return
            }
        }
    }
}
