package app.crypto2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import app.util.ParcelListHelper

import com.google.crypto.tink.internal.j0_2
import com.google.crypto.tink.internal.l0_2
import com.google.crypto.tink.internal.q0_2
import com.google.crypto.tink.internal.u_2
import com.google.crypto.tink.shaded.protobuf.r_2
import com.yandex.metrica.impl.ob.d_2
import com.yandex.metrica.impl.ob.f_2
import com.yandex.metrica.impl.ob.h_2
import com.yandex.metrica.impl.ob.i_2
import com.yandex.metrica.impl.ob.j_2
import com.yandex.metrica.impl.ob.k_2
import com.yandex.metrica.impl.ob.l_2
import com.yandex.metrica.impl.ob.m_2
import com.yandex.metrica.impl.ob.n_2
import com.yandex.metrica.impl.ob.o

import ea.k1_2
import ea.m1_2
import ea.o1_2
import ea.r1_2

import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import app.device.y0_2
import app.device.z1_2

import app.async2.c
import app.async2.q_2
import app.async2.s_2

import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

import q8.b_2

import r9.e_2
import r9.g_2

/**
 * Multi-role holder: [kind] selects which role an instance plays and how the
 * generic fields below are interpreted by each member.
 */
class ComponentContainer(@JvmField val kind: Int) : k_2, j_2, c {

    @JvmField
    var contextOrExecutor: Any? = null

    @JvmField
    var settings: Any? = null

    @JvmField
    var storage: Any? = null

    @JvmField
    var repository: Any? = null

    @JvmField
    var buffer: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var listener: Any? = null

    /** Kind 3's event enricher: its fourth constructor argument, which MultiHelper reads under this name. */
    val dataProvider: Any?
        get() = contextOrExecutor

    constructor(
        context: Context?,
        executor: Executor?,
        uiExecutor: Executor?,
        manager: com.yandex.metrica.impl.ob.c?,
        policy: d_2?,
        billingInfoSender: m_2?
    ) : this(1) {
        // Kind 1 layout: settings holds the context, storage the worker executor, repository the
        // UI executor, and lock the sender.
        settings = context
        storage = executor
        repository = uiExecutor
        contextOrExecutor = manager
        buffer = policy
        lock = billingInfoSender
    }

    constructor(
        context: Context,
        workerExecutor: Executor,
        uiExecutor: Executor,
        billingInfoStorage: n_2,
        billingInfoSender: m_2,
        manager: f_2?,
        policy: h_2?
    ) : this(2) {
        // Kind 2 layout: storage holds the context, repository the worker executor,
        // contextOrExecutor the UI executor, and buffer the sender.
        this.storage = context
        repository = workerExecutor
        contextOrExecutor = uiExecutor
        buffer = billingInfoSender
        lock = manager
        listener = policy
    }

    constructor(
        settingsManager: eq.a_2,
        dataBaseGateway: nq.a_2,
        metaProfileRepository: or.b_2
    ) : this(4) {
        this.settings = settingsManager
        this.storage = dataBaseGateway
        this.repository = metaProfileRepository
        contextOrExecutor = ArrayList<ir.c>()
        buffer = ArrayList<jr.a_2>()
        listener = Any()
        metaProfileRepository.e.add(e6.a_2(this, 17))
    }

    constructor(
        settingsManager: eq.a_2,
        dataBaseGateway: nq.a_2,
        metaProfileRepository: or.b_2,
        transport: sq.a_2?
    ) : this(3) {
        this.settings = settingsManager
        this.storage = dataBaseGateway
        this.repository = metaProfileRepository
        contextOrExecutor = transport
        buffer = ArrayList<AnalyticsData>()
        lock = Any()
        metaProfileRepository.e.add(e6.a_2(this, 16))
    }

    constructor(id: String?, store: za.b_2?, worker: ub.q_2?) : this(7) {
        contextOrExecutor = ad.a_2(this, false)
        buffer = ad.a_2(this, true)
        lock = ad.k_2(10, 0.toByte())
        listener = AtomicMarkableReference<Any?>(null, false)
        settings = id
        storage = va.g_2(store)
        repository = worker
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

    constructor(
        component: oa.b_2,
        delegate: c?
    ) : this(5) {
        val directDeps = HashSet<s_2>()
        val providerDeps = HashSet<s_2>()
        val deferredDeps = HashSet<s_2>()
        val directSetDeps = HashSet<s_2>()
        val providerSetDeps = HashSet<s_2>()
        val allowedEvents = component.g

        // Sort every declared dependency by injection kind and whether it is a set.
        for (dependency in component.c as Set<oa.k_2>) {
            val injection = dependency.c_2
            val type = dependency.b
            val qualified = dependency.a
            when {
                // Injection 0 is direct, injection 2 is deferred, and anything else is a provider.
                // Type 2 splits direct and provider dependencies into set variants, but deferred
                // dependencies are not split.
                injection == 0 -> if (type == 2) directSetDeps.add(qualified) else directDeps.add(qualified)
                injection == 2 -> deferredDeps.add(qualified)
                type == 2 -> providerSetDeps.add(qualified)
                else -> providerDeps.add(qualified)
            }
        }
        if (!allowedEvents.isEmpty()) {
            // The publisher is declared implicitly whenever events are listed, so that a(kb.b_2)
            // passes the declaration check.
            directDeps.add(s_2.a(kb.b_2::class.java))
        }
        // The declared sets cannot be changed after construction, and every lookup below is
        // checked against them.
        settings = Collections.unmodifiableSet(directDeps)
        storage = Collections.unmodifiableSet(providerDeps)
        repository = Collections.unmodifiableSet(deferredDeps)
        contextOrExecutor = Collections.unmodifiableSet(directSetDeps)
        buffer = Collections.unmodifiableSet(providerSetDeps)
        lock = allowedEvents
        listener = delegate
    }

    constructor() : this(9) {
        contextOrExecutor = null
        settings = null
        storage = null
        repository = null
        buffer = null
        lock = null
    }

    private fun setListener(callback: i_2?) {
        synchronized(this) {
            listener = callback
        }
    }

    private fun setCallback(callback: i_2?) {
        synchronized(this) {
            settings = callback
        }
    }

    fun flushEvents() {
        val batch: hr.b_2
        // With an empty buffer, the whole batch of up to e events is read from the database.
        if (getQueue() != 0) {
            val meta: ClickstreamMeta = (repository as or.b_2).a()
            val profile: ClickstreamProfile = (repository as or.b_2).b()
            val events = synchronized(lock!!) {
                val pending = buffer as ArrayList<AnalyticsData>
                var stored: List<AnalyticsData> = emptyList()
                // Top the batch up from the database when the in-memory buffer is below the limit.
                if (pending.size < (settings as eq.a_2).e) {
                    val gateway = storage as nq.a_2
                    val ids = pending.map { it.syntheticId }
                    stored = gateway.f((settings as eq.a_2).e - pending.size, ids) ?: emptyList()
                }
                // Stored events come first. The merged copy survives the clear, so buffered events
                // are sent once.
                val merged = (stored + pending).toList()
                pending.clear()
                merged
            }
            batch = hr.b_2(meta, profile, events)
        } else {
            batch = (storage as nq.a_2).q((settings as eq.a_2).e)
        }
        (listener as pq.c?)?.readyToSend(batch)
    }

    /**
     * Kind 1 keeps the callback in listener, while the other kinds keep it in settings. b() reads
     * from the same field.
     */
    override fun a(callback: i_2?) {
        when (kind) {
            1 -> setListener(callback)
            else -> setCallback(callback)
        }
    }

    override fun b() {
        when (kind) {
            // Nothing runs when no callback has been set.
            1 -> (listener as i_2?)?.let { callback ->
                (repository as Executor).execute(mi.c(this, callback))
            }
            else -> (settings as i_2?)?.let { callback ->
                (contextOrExecutor as Executor).execute(ni.c(this, callback))
            }
        }
    }

    override fun c(): Executor = when (kind) {
        1 -> repository as Executor
        else -> contextOrExecutor as Executor
    }

    override fun d(): m_2 = when (kind) {
        1 -> lock as m_2
        else -> buffer as m_2
    }

    override fun e(): l_2 = when (kind) {
        1 -> contextOrExecutor as com.yandex.metrica.impl.ob.c
        else -> lock as f_2
    }

    override fun f(): o = when (kind) {
        1 -> buffer as d_2
        else -> listener as h_2
    }

    @Synchronized
    fun getKeysetManager(): z9.a_2 {
        // The keyset name must be set first through setKeysetLocation.
        if (settings as String? == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        // The shared lock keeps the read-or-create step whole, so two containers cannot both find
        // no keyset and each write a new one.
        synchronized(z9.a_2.b) {
            val keysetBytes = readKeysetBytes(
                contextOrExecutor as Context,
                settings as String,
                storage as String?
            )
            if (keysetBytes == null) {
                if (repository as String? != null) {
                    // The master key is loaded before building, so that buildKeyset can encrypt
                    // what it writes. If the key is null, the keyset is written in plaintext.
                    buffer = loadMasterKey()
                }
                listener = buildKeyset()
            } else if (repository as String? != null) {
                listener = parseKeysetWithKeystore(keysetBytes)
            } else {
                listener = parseKeyset(keysetBytes)
            }
            return z9.a_2(this)
        }
    }

    /** Generates a keyset with a single random-id primary key and stores it in the preferences. */
    fun buildKeyset(): r9.c {
        // The template must be set before a keyset can be generated.
        val template = lock as r9.d_2?
            ?: throw GeneralSecurityException("cannot read or generate keyset")
        var parameters: r9.j_2? = template.a
        if (parameters == null) {
            val proto = try {
                if (parameters is com.google.crypto.tink.internal.m_2) {
                    (parameters as com.google.crypto.tink.internal.m_2).a.b as m1_2
                } else {
                    (u_2.b.h(parameters) as j0_2).b as m1_2
                }
            } catch (e: GeneralSecurityException) {
                throw aj.c("Parsing parameters failed in getProto(). You probably want to call some Tink register function for $parameters", e)
            }
            parameters = ng.a_2.f(proto.d())
        }

        val builder = ArrayList<e_2>()
        val annotations = com.google.crypto.tink.internal.n_2.b
        val newEntry = e_2(parameters)
        val randomId = r9.f_2.a
        newEntry.c = randomId
        newEntry.a = true
        for (p in builder) {
            p.a = false
        }
        builder.add(newEntry)

        val entries = ArrayList<g_2>(builder.size)
        for (i in 0 until builder.size - 1) {
            if (builder[i].c === randomId && builder[i + 1].c !== randomId) {
                throw GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.")
            }
        }

        val usedIds = HashSet<Int>()
        var primaryId: Int? = null
        for (p in builder) {
            val entryParameters = p.b
            val idStrategy = p.c
                ?: throw GeneralSecurityException("No ID was set (with withFixedId or withRandomId)")
            var id: Int
            if (idStrategy === randomId) {
                // Draw a non-zero key id that is not used yet in this keyset.
                id = 0
                // Drawing repeats until the id is non-zero and not already held by an earlier
                // entry, so random ids never collide within one keyset.
                while (id == 0 || usedIds.contains(id)) {
                    q0_2.a
                    id = 0
                    while (id == 0) {
                        val bytes = l0_2.a(4)
                        // The four random bytes are read big-endian. Bytes 00 00 01 02 give 258,
                        // and bytes 80 00 00 00 give a negative id. An id of 0 is drawn again.
                        id = ((bytes[0].toInt() and 0xFF) shl 24) or
                            ((bytes[1].toInt() and 0xFF) shl 16) or
                            ((bytes[2].toInt() and 0xFF) shl 8) or
                            (bytes[3].toInt() and 0xFF)
                    }
                }
            } else {
                id = 0
            }
            // A duplicate id is rejected, whether it was drawn or fixed.
            if (usedIds.contains(id)) {
                val msg = ad.c.h(id, "Id ", " is used twice in the keyset")
                throw GeneralSecurityException(msg)
            }
            usedIds.add(id)
            val builderKey = com.google.crypto.tink.internal.o.b.b(
                entryParameters,
                if (entryParameters.a()) id else null
            )

            val keyStatus = r9.c.c
            val status = if (keyStatus == keyStatus) {
                k1_2.ENABLED
            } else if (r9.c.d == keyStatus) {
                k1_2.DISABLED
            } else {
                if (r9.c.e != keyStatus) {
                    throw IllegalStateException("Unknown key status")
                }
                k1_2.DESTROYED
            }
            val isPrimary = p.a
            val defaultWrapper: y0_2 = g_2.h
            val keyEntry = g_2(builderKey, status, id, isPrimary, false, defaultWrapper)
            // Exactly one entry may be primary. Two primaries fail here, and none fails after the
            // loop.
            if (p.a) {
                if (primaryId != null) {
                    throw GeneralSecurityException("Two primaries were set")
                }
                primaryId = id
            }
            entries.add(keyEntry)
        }
        if (primaryId == null) {
            throw GeneralSecurityException("No primary was set")
        }

        var handle = b_2(entries, annotations)
        // When monitoring annotations exist, every entry is rewrapped with the same wrapper, and
        // the plain handle is kept inside the new one.
        if (!annotations.a.isEmpty()) {
            val wrapper = y0_2(11)
            val wrappedEntries = ArrayList<g_2>(entries.size)
            val count = entries.size
            for (i in 0 until count) {
                val original = entries[i]
                wrappedEntries.add(g_2(original.a, original.b, original.d, original.e, original.f, wrapper))
            }
            handle = b_2(wrappedEntries, annotations, handle, 1)
        }

        val context = contextOrExecutor as Context?
        val keysetName = settings as String?
        val prefFileName = storage as String?
        val writer = tq.d_2(context, keysetName, prefFileName)
        val masterKey = buffer as z9.b_2?
        try {
            if (masterKey != null) {
                // With a master key the keyset is written encrypted. Otherwise it is written as
                // the encoded string that readKeysetBytes decodes.
                mg.d_2.g(handle, writer, masterKey, ByteArray(0))
            } else {
                val proto = handle.D()
                // commit() writes at once and reports failure. That failure surfaces as a
                // GeneralSecurityException.
                if (!(writer.a as SharedPreferences.Editor).putString(keysetName, lg.c.c(proto.d())).commit()) {
                    throw IOException("Failed to write to SharedPreferences")
                }
            }
        } catch (e: IOException) {
            throw GeneralSecurityException(e)
        }
        val keyset = handle.D().x() as o1_2
        return r9.c(keyset, 2)
    }

    fun getQueue(): Int = synchronized(lock!!) { (buffer as ArrayList<*>).size }

    fun getDeferredByClass(type: Class<*>?): q_2 = c(s_2.a(type))

    fun primaryCount(): Int = synchronized(listener!!) { (contextOrExecutor as ArrayList<*>).size }

    fun secondaryCount(): Int = synchronized(listener!!) { (buffer as ArrayList<*>).size }

    fun collectSecondary(): List<jr.a_2> {
        return synchronized(listener!!) {
            val pending = buffer as ArrayList<jr.a_2>
            var stored: List<jr.a_2> = emptyList()
            // Monitors are reentrant, so secondaryCount can take the listener monitor again here.
            if (secondaryCount() < (settings as eq.a_2).g) {
                val gateway = storage as nq.b_2
                val ids = pending.map { it.syntheticId }
                stored = gateway.c((settings as eq.a_2).g - pending.size, ids) ?: emptyList()
            }
            val merged = (stored + pending).toList()
            pending.clear()
            merged
        }
    }

    fun parseKeysetWithKeystore(keysetBytes: ByteArray): r9.c {
        try {
            buffer = z9.c().b(repository as String?)
        } catch (e: GeneralSecurityException) {
            try {
                val keyset = parseKeyset(keysetBytes)
                Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
                return keyset
            } catch (e2: IOException) {
                // If the keystore cannot give a master key, the bytes are tried as a plaintext
                // keyset. When that also fails, the keystore error is thrown, not the parse error.
                throw e
            }
        } catch (e: ProviderException) {
            try {
                val keyset = parseKeyset(keysetBytes)
                Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
                return keyset
            } catch (e2: IOException) {
                throw e
            }
        }
        try {
            // The associated data must equal the empty array used when buildKeyset encrypts, or
            // decryption fails.
            val associatedData = ByteArray(0)
            val handle = mg.d_2.e(
                r9.c(ByteArrayInputStream(keysetBytes), 1),
                buffer as z9.b_2?,
                associatedData
            )
            return r9.c(handle.D().x() as o1_2, 2)
        } catch (e: IOException) {
            try {
                // If decryption fails, the bytes may be a keyset stored in plaintext. When that
                // parse also fails, the decryption error is thrown.
                return parseKeyset(keysetBytes)
            } catch (e2: IOException) {
                throw e
            }
        } catch (e: GeneralSecurityException) {
            try {
                return parseKeyset(keysetBytes)
            } catch (e2: IOException) {
                throw e
            }
        }
    }

    fun loadMasterKey(): z9.b_2? {
        val keystore = z9.c()
        val generated = try {
            // The result records whether this call created the key. That decides below whether a
            // failure is fatal.
            z9.c.a(repository as String?)
        } catch (e: GeneralSecurityException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            // Returning null makes buildKeyset write the keyset without encryption.
            return null
        } catch (e: ProviderException) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return keystore.b(repository as String?)
        } catch (e: GeneralSecurityException) {
            // A key that already existed but cannot be loaded is an error. A key created just now
            // that fails to load only disables the keystore, and the keyset is then stored
            // unencrypted.
            if (!generated) {
                throw KeyStoreException(ParcelListHelper.concat("the master key ", repository as String?, " exists but is unusable"), e)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            if (!generated) {
                throw KeyStoreException(ParcelListHelper.concat("the master key ", repository as String?, " exists but is unusable"), e)
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
    }

    fun flush() {
        when (kind) {
            3 -> flushEvents()
            else -> {
                val bean: hr.c
                // With both lists empty, both batches come straight from the database, limited by
                // f and g.
                if (primaryCount() == 0 && secondaryCount() == 0) {
                    val gateway = storage as nq.b_2
                    val limits = settings as eq.a_2
                    bean = gateway.v(limits.f, limits.g)
                } else {
                    val meta: ClickstreamMeta = (repository as or.b_2).a()
                    val profile: ClickstreamProfile = (repository as or.b_2).b()
                    // The primary and secondary lists are drained in separate locked sections. An
                    // event added between the two sections waits for the next flush.
                    val events = synchronized(listener!!) {
                        val pending = contextOrExecutor as ArrayList<ir.c>
                        var stored: List<ir.c> = emptyList()
                        if (pending.size < (settings as eq.a_2).f) {
                            val gateway = storage as nq.b_2
                            val ids = pending.map { it.syntheticId }
                            stored = gateway.k((settings as eq.a_2).f - pending.size, ids) ?: emptyList()
                        }
                        val merged = (stored + pending).toList()
                        pending.clear()
                        merged
                    }
                    val secondary = collectSecondary()
                    bean = hr.c(meta, profile, events, secondary)
                }
                (lock as z1_2?)?.readyToSendPerfmonBean(bean)
            }
        }
    }

    override fun toString(): String = when (kind) {
        0 -> "SignMessageReq{method='${settings as String?}', query='${storage as String?}', payload='${repository as String?}', url='${buffer as String?}', tid='${lock as String?}'}"
        else -> super.toString()
    }

    fun setInternalKey(value: String?) {
        val keys = buffer as ad.a_2
        synchronized(keys) {
            // When the stored value does not change, no write is scheduled.
            if (!((keys.b_4 as AtomicMarkableReference<*>).reference as va.d_2).b(value)) {
                return
            }
            val reference = keys.b_4 as AtomicMarkableReference<va.d_2?>
            // This marks the value as unsaved and keeps the current reference.
            reference.set(reference.reference, true)
        }
        val task = androidx.work.impl.utils.c(keys, 7)
        val pending = keys.c_2 as AtomicReference<Any?>
        // Schedule the write only if no write is pending already.
        do {
            // Only the caller whose compare-and-set fills the empty slot submits the write task.
            // If the slot is already taken, the queued write will pick up the newest value. The
            // loop retries only when the slot was emptied between the failed compare-and-set and
            // the read.
            if (pending.compareAndSet(null, task)) {
                ((keys.d as ComponentContainer).repository as ub.q_2).V(task)
                return
            }
        } while (pending.get() == null)
    }

    fun getSetByClass(type: Class<*>?): Set<*> = e(s_2.a(type))

    fun setMasterKeyUri(uri: String?) {
        // A null uri throws before the prefix check.
        require(uri!!.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }
        repository = uri
    }

    fun setKeysetLocation(context: Context?, keysetName: String?, prefFileName: String?) {
        if (context == null) {
            throw IllegalArgumentException("need an Android context")
        }
        if (keysetName == null) {
            throw IllegalArgumentException("need a keyset name")
        }
        contextOrExecutor = context
        settings = keysetName
        // A null prefFileName selects the default preferences.
        storage = prefFileName
    }

    /**
     * For both kinds 1 and 2 this returns the executor passed as the worker, and c() returns the
     * one passed as uiExecutor.
     */
    override fun a(): Executor = when (kind) {
        1 -> storage as Executor
        else -> repository as Executor
    }

    override fun c(dependency: s_2): q_2 {
        if (!(repository as Set<*>).contains(dependency)) {
            throw aj.c("Attempting to request an undeclared dependency Deferred<$dependency>.")
        }
        return (listener as c).c(dependency)
    }

    override fun d(dependency: s_2): nb.b_2 {
        if (!(storage as Set<*>).contains(dependency)) {
            throw aj.c("Attempting to request an undeclared dependency Provider<$dependency>.")
        }
        return (listener as c).d(dependency)
    }

    override fun e(dependency: s_2): Set<*> {
        // Only set dependencies with direct injection (injection 0, type 2) pass this check.
        if (!(contextOrExecutor as Set<*>).contains(dependency)) {
            throw aj.c("Attempting to request an undeclared dependency Set<$dependency>.")
        }
        return (listener as c).e(dependency)
    }

    override fun f(type: Class<*>): nb.b_2 = d(s_2.a(type))

    override fun a(type: Class<*>): Any? {
        if (!(settings as Set<*>).contains(s_2.a(type))) {
            val msg = pa.h_2.e("Attempting to request an undeclared dependency ", type, ".")
            throw aj.c(msg)
        }
        val instance = (listener as c).a(type)
        // Every type other than the publisher is returned exactly as the delegate gives it.
        if (type != kb.b_2::class.java) {
            return instance
        }
        // The publisher is restricted to the events the component declared.
        val allowedEvents = lock as Set<*>
        instance as kb.b_2
        return oa.t_2(allowedEvents)
    }

    override fun b(dependency: s_2): Any? {
        if (!(settings as Set<*>).contains(dependency)) {
            throw aj.c("Attempting to request an undeclared dependency $dependency.")
        }
        return (listener as c).b(dependency)
    }

    companion object {

        @JvmStatic
        fun readKeysetBytes(context: Context, keysetName: String?, prefFileName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            val preferences = if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            } else {
                // Mode 0 is a private preference file. A null file name means the default
                // preferences.
                applicationContext.getSharedPreferences(prefFileName, 0)
            }
            try {
                // A missing entry returns null, and getKeysetManager then generates a new keyset.
                val string = preferences.getString(keysetName, null) ?: return null
                return lg.c.b(string)
            } catch (e: ClassCastException) {
                // A value stored with another type, or one that fails to decode, surfaces as
                // CharConversionException, which is an IOException.
                throw CharConversionException(
                    ParcelListHelper.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string")
                )
            } catch (e: IllegalArgumentException) {
                throw CharConversionException(
                    ParcelListHelper.concat("can't read keyset; the pref value ", keysetName, " is not a valid hex string")
                )
            }
        }

        @JvmStatic
        fun parseKeyset(keysetBytes: ByteArray): r9.c {
            val stream = ByteArrayInputStream(keysetBytes)
            val keyset: r1_2
            try {
                keyset = r1_2.F(stream, r_2.a())
            } finally {
                // The stream is closed even when parsing throws.
                stream.close()
            }
            val handle = b_2.A(keyset)
            return r9.c(handle.D().x() as o1_2, 2)
        }
    }
}
