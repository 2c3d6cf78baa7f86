/*
 * Implements a suspend function object whose work is chosen by the caseIndex fixed at
 * construction. In case 0 the argument is a Resource of stores: each store's favorite flag is read
 * through Room from the repository's database, and then map is called on the resource. Cases 5 and
 * up cast the stored owner, state and flow, and run a FlowCollectorLambda under repeatOnLifecycle
 * with an index derived from caseIndex. Cases 1 through 4 throw.
 */
package app.data2

import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.util.performSuspending

import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store

import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray

import app.chat.presenter.ChatPresenter
import app.payment.BaseBindingFragment2
import app.payment.FlowCollectorLambda

/**
 * The five payload slots are untyped and are cast only inside the branch that uses them, so a
 * wrong value fails at invoke time, not at construction.
 */
class DialogPresenterCoroutine private constructor(
    private val caseIndex: Int,
    private val owner: Any?,
    private val state: Any?,
    private val flow: Any?,
    private val receiver: Any?,
    private val target: Any?
) : suspend (Any?) -> Unit {

    /**
     * Selects case 0 and puts the repository in target, which favoriteStores casts back.
     */
    constructor(repository: FavoriteStoreRepository, completion: Continuation<*>?) :
        this(0, null, null, null, null, repository)

    constructor(
        attachment: Attachment,
        presenter: ChatPresenter,
        randomIdRef: Ref.ObjectRef<String>,
        file: File,
        completion: Continuation<*>?
    ) : this(2, null, attachment, presenter, randomIdRef, file)

    constructor(
        owner: Any?,
        state: Any?,
        flow: Any?,
        receiver: Any?,
        target: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(caseIndex, owner, state, flow, receiver, target)

    /**
     * The owner must also be a LifecycleOwner, because mapFlow casts it to one.
     */
    internal constructor(
        owner: BaseBindingFragment2<*, *>,
        state: Lifecycle.State,
        flow: kotlinx.coroutines.flow.Flow<*>,
        completion: Continuation<*>?,
        receiver: Any?,
        target: Any?,
        caseIndex: Int
    ) : this(caseIndex, owner, state, flow, receiver, target)

    override suspend fun invoke(argument: Any?) {
        // For example, caseIndex 7 runs mapFlow(3), and any value above 14, or a negative one,
        // reaches else and runs mapFlow(16).
        when (caseIndex) {
            0 -> favoriteStores(argument as Resource<*>)
            1, 2, 3, 4 -> throw IllegalArgumentException("caseIndex $caseIndex")
            5 -> mapFlow(0)
            6 -> mapFlow(1)
            7 -> mapFlow(3)
            8 -> mapFlow(4)
            9 -> mapFlow(5)
            10 -> mapFlow(7)
            11 -> mapFlow(8)
            12 -> mapFlow(10)
            13 -> mapFlow(11)
            14 -> mapFlow(15)
            else -> mapFlow(16)
        }
    }

    // Marks every store of the resource as favorite or not, as stored in the database
    private suspend fun favoriteStores(holder: Resource<*>): Any? {
        val list = holder.data as List<*>?
        if (list == null) {
            // A null list means there is nothing to query, so the resource is mapped with null.
            holder.map(null)
            return Unit
        }
        val repository = target as FavoriteStoreRepository
        for (item in list) {
            val store = item as Store
            // Runs one database query per store, in list order; a null result counts as not
            // favorite.
            val favorite = performSuspending(
                repository.storesDao.database,
                true,
                false,
                androidx.room.support.c(store.id, 10)
            ) as Boolean?
            store.isFavorite = favorite ?: false
        }
        // Called only after every store's flag is set.
        holder.map(Unit)
        return Unit
    }

    // Runs the flow block each time the owner reaches the captured lifecycle state
    private suspend fun mapFlow(index: Int): Any? {
        (owner as LifecycleOwner).repeatOnLifecycle(
            state as Lifecycle.State,
            FlowCollectorLambda(flow as kotlinx.coroutines.flow.Flow<*>, null, receiver, target, index)
        )
        // Reached only when repeatOnLifecycle itself returns.
        return Unit
    }

}
