/*
 * Assembles analytics and performance batches for sending, with an integer kind deciding what each
 * untyped field holds. The kind 3 and kind 4 constructors create in-memory pending lists, and they
 * subscribe to the repository's meta and profile collectors so that every change starts flush(). A
 * flush takes the meta and profile values and drains the pending list under a monitor object. If
 * the list is short of the bundle limit, it tops the list up from storage, then hands the result
 * to the listener held in a field. Kind 6 only stores seven providers.
 */
package app.crypto2

import java.util.ArrayList

import app.analytics2.ClickstreamStore
import app.analytics2.EventQueue
import app.clickstream.store.ClickstreamEventStore
import app.events.AnalyticsEventModel
import app.perfmon.ClickstreamEvent
import app.settings.SettingsManager
import enrich.EventDataProvider
import network.EventRequestBean
import network.PerfmonRequestBean
import perfmon.PerfmonBeanListener
import processor.CrashReadyListener

import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Multi-role holder: [kind] selects which role an instance plays and how the
 * generic fields below are interpreted by each member.
 */
class ComponentContainer(@JvmField val kind: Int) {

    /**
     * Kind 4 uses this for pending ClickstreamEvent items, kind 3 for the EventDataProvider, and
     * kind 6 for a provider.
     */
    @JvmField
    var contextOrExecutor: Any? = null

    /**
     * A SettingsManager for kinds 3 and 4, which supplies every per-bundle limit read during a
     * flush.
     */
    @JvmField
    var settings: Any? = null

    /**
     * A database gateway that tops up short batches, or builds a whole request when nothing is
     * pending.
     */
    @JvmField
    var storage: Any? = null

    @JvmField
    var repository: Any? = null

    /**
     * The pending list: AnalyticsData for kind 3 and AnalyticsEventModel for kind 4.
     */
    @JvmField
    var buffer: Any? = null

    /**
     * Kind 3 synchronizes on this. Kind 4 reads it as the PerfmonBeanListener that, when set,
     * receives each bean.
     */
    @JvmField
    var lock: Any? = null

    /**
     * Kind 4 synchronizes on this. Kind 3 reads it as the CrashReadyListener that, when set,
     * receives each batch.
     */
    @JvmField
    var listener: Any? = null

    /** Kind 3's event enricher: its fourth constructor argument, which MultiHelper reads under this name. */
    val dataProvider: Any?
        get() = contextOrExecutor

    constructor(
        settingsManager: SettingsManager,
        dataBaseGateway: ClickstreamStore,
        metaProfileRepository: ClickstreamEventStore
    ) : this(4) {
        this.settings = settingsManager
        this.storage = dataBaseGateway
        this.repository = metaProfileRepository
        contextOrExecutor = ArrayList<ClickstreamEvent>()
        buffer = ArrayList<AnalyticsEventModel>()
        listener = Any()
        // Each value reported by either collector runs flush(), so new meta or profile data sends
        // a bundle built with it.
        metaProfileRepository.metaCollector.observe { flush() }
        metaProfileRepository.profileCollector.observe { flush() }
    }

    constructor(
        settingsManager: SettingsManager,
        dataBaseGateway: ClickstreamStore,
        metaProfileRepository: ClickstreamEventStore,
        transport: EventDataProvider?
    ) : this(3) {
        this.settings = settingsManager
        this.storage = dataBaseGateway
        this.repository = metaProfileRepository
        contextOrExecutor = transport
        buffer = ArrayList<AnalyticsData>()
        lock = Any()
        metaProfileRepository.metaCollector.observe { flush() }
        metaProfileRepository.profileCollector.observe { flush() }
    }

    constructor(
        settings: dagger.internal.Provider<*>?,
        storage: dagger.internal.Provider<*>?,
        repository: dagger.internal.Provider<*>?,
        contextOrExecutor: dagger.internal.Provider<*>?,
        buffer: dagger.internal.Provider<*>?,
        lock: dagger.internal.Provider<*>?,
        listener: dagger.internal.Provider<*>?
    ) : this(6) {
        this.settings = settings
        this.storage = storage
        this.repository = repository
        this.contextOrExecutor = contextOrExecutor
        this.buffer = buffer
        this.lock = lock
        this.listener = listener
    }

    fun flushEvents() {
        val batch: EventRequestBean
        if (getQueue() != 0) {
            val meta: ClickstreamMeta = (repository as ClickstreamEventStore).metaCollector.value
            val profile: ClickstreamProfile = (repository as ClickstreamEventStore).profileCollector.value
            // lock!! throws when lock is null, so this branch needs a kind 3 instance.
            val events = synchronized(lock!!) {
                val pending = buffer as ArrayList<AnalyticsData>
                var stored: List<AnalyticsData> = emptyList()
                // Top the batch up from the database when the in-memory buffer is below the limit.
                if (pending.size < (settings as SettingsManager).eventsPerBundle) {
                    val gateway = storage as ClickstreamStore
                    val ids = pending.map { it.syntheticId }
                    stored = (gateway.queryEvents((settings as SettingsManager).eventsPerBundle - pending.size, ArrayList(ids)) as List<AnalyticsData>?) ?: emptyList()
                }
                // Stored events come first. The + operator builds a new list, so clearing pending
                // on the next line leaves the batch intact.
                val merged = (stored + pending).toList()
                pending.clear()
                merged
            }
            batch = EventRequestBean(meta, profile, events)
        } else {
            // Nothing is buffered in memory, so the gateway builds the whole request from the
            // bundle size.
            batch = (storage as ClickstreamStore).getSender((settings as SettingsManager).eventsPerBundle)
        }
        (listener as CrashReadyListener?)?.readyToSend(batch)
    }

    fun getQueue(): Int = synchronized(lock!!) { (buffer as ArrayList<*>).size }

    fun primaryCount(): Int = synchronized(listener!!) { (contextOrExecutor as ArrayList<*>).size }

    fun secondaryCount(): Int = synchronized(listener!!) { (buffer as ArrayList<*>).size }

    fun collectSecondary(): List<AnalyticsEventModel> {
        return synchronized(listener!!) {
            val pending = buffer as ArrayList<AnalyticsEventModel>
            var stored: List<AnalyticsEventModel> = emptyList()
            // secondaryCount() locks the same monitor again. JVM monitors are reentrant, so this
            // does not block.
            if (secondaryCount() < (settings as SettingsManager).timingEventsPerBundle) {
                val gateway = storage as EventQueue
                val ids = pending.map { it.syntheticId }
                // With timingEventsPerBundle 50 and 20 pending, this requests 30 events along with
                // the 20 pending ids. A null result becomes an empty list.
                stored = (gateway.loadEvents((settings as SettingsManager).timingEventsPerBundle - pending.size, ArrayList(ids)) as List<AnalyticsEventModel>?) ?: emptyList()
            }
            val merged = (stored + pending).toList()
            pending.clear()
            merged
        }
    }

    fun flush() {
        // Kind 3 flushes its AnalyticsData buffer. Every other kind takes the performance path,
        // which uses both pending lists.
        when (kind) {
            3 -> flushEvents()
            else -> {
                val bean: PerfmonRequestBean
                // If both in-memory lists are empty, the gateway builds the bean itself from the
                // network and timing limits.
                if (primaryCount() == 0 && secondaryCount() == 0) {
                    val gateway = storage as EventQueue
                    val limits = settings as SettingsManager
                    bean = gateway.getCounter(limits.networkEventsPerBundle, limits.timingEventsPerBundle)
                } else {
                    val meta: ClickstreamMeta = (repository as ClickstreamEventStore).metaCollector.value
                    val profile: ClickstreamProfile = (repository as ClickstreamEventStore).profileCollector.value
                    val events = synchronized(listener!!) {
                        val pending = contextOrExecutor as ArrayList<ClickstreamEvent>
                        var stored: List<ClickstreamEvent> = emptyList()
                        if (pending.size < (settings as SettingsManager).networkEventsPerBundle) {
                            val gateway = storage as EventQueue
                            val ids = pending.map { it.syntheticId }
                            stored = (gateway.loadEventBatch((settings as SettingsManager).networkEventsPerBundle - pending.size, ArrayList(ids)) as List<ClickstreamEvent>?) ?: emptyList()
                        }
                        val merged = (stored + pending).toList()
                        pending.clear()
                        merged
                    }
                    // The secondary list is drained in a second locked section, so the two lists
                    // are not one atomic snapshot.
                    val secondary = collectSecondary()
                    bean = PerfmonRequestBean(meta, profile, events, secondary)
                }
                (lock as PerfmonBeanListener?)?.readyToSendPerfmonBean(bean)
            }
        }
    }

    override fun toString(): String = when (kind) {
        // Kind 0 reads five fields as strings and prints them in a labelled form. Any field that
        // is not a String throws here.
        0 -> "SignMessageReq{method='${settings as String?}', query='${storage as String?}', payload='${repository as String?}', url='${buffer as String?}', tid='${lock as String?}'}"
        else -> super.toString()
    }
}
