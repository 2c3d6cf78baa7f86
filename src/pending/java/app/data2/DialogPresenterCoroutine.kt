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

import app.callbacks.DeliverFailureLambda
import app.callbacks.DeliverResponseLambda
import app.callbacks.ResponseCallback
import app.chat.ChatInteractor
import app.chat.ChatUtils
import app.chat.MessageSender
import app.chat.files.CachedFile
import app.chat.files.FileStorageProvider
import app.chat.presenter.ChatPresenter
import app.chat.presenter.SaveCachedFileLambda
import app.chat.presenter.UploadAttachmentLambda
import app.logging.Logger
import app.payment.BaseBindingFragment2
import app.payment.FlowCollectorLambda
import app.payment.PaymentLock
import app.payment.PaymentLockHolder

/**
 * One suspend lambda serves several jobs: caseIndex picks the body, and each job reads its inputs
 * from the five untyped fields by position.
 */
class DialogPresenterCoroutine private constructor(
    private val caseIndex: Int,
    private val owner: Any?,
    private val state: Any?,
    private val flow: Any?,
    private val receiver: Any?,
    private val target: Any?
) : suspend (Any?) -> Any? {

    constructor(repository: FavoriteStoreRepository, completion: Continuation<*>?) :
        this(0, null, null, null, null, repository)

    /**
     * Case 2 keeps the attachment in state, the presenter in flow, the id holder in receiver and
     * the file in target; completion is not kept.
     */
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
     * Case 4 keeps the holder in receiver and the request in target.
     */
    constructor(holder: PaymentLockHolder, request: PaymentLock, completion: Continuation<*>?) :
        this(4, null, null, null, holder, request)

    internal constructor(
        owner: BaseBindingFragment2<*, *>,
        state: Lifecycle.State,
        flow: kotlinx.coroutines.flow.Flow<*>,
        completion: Continuation<*>?,
        receiver: Any?,
        target: Any?,
        caseIndex: Int
    ) : this(caseIndex, owner, state, flow, receiver, target)

    override suspend fun invoke(argument: Any?): Any? {
        // Cases 0 to 4 have their own bodies; from 5 on, each case passes a fixed, non-contiguous
        // index to FlowCollectorLambda, and every case above 14 uses 16.
        return when (caseIndex) {
            0 -> favoriteStores(argument as Resource<*>)
            1 -> requestResponse()
            2 -> loadAttachment()
            3 -> proceedChain()
            4 -> lockedAction()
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
            holder.map(null)
            return Unit
        }
        val repository = target as FavoriteStoreRepository
        for (item in list) {
            val store = item as Store
            val favorite = performSuspending(
                repository.storesDao.database,
                true,
                false,
                androidx.room.support.c(store.id, 10)
            ) as Boolean?
            store.isFavorite = favorite ?: false
        }
        holder.map(Unit)
        return Unit
    }

    // Sends the request and reports its response or its failure on the main thread
    private suspend fun requestResponse(): Any? {
        val callback = target as ResponseCallback
        try {
            val response = (owner as ChatInteractor).client.api.sendRequest(
                state as String,
                flow as String,
                receiver as String
            ) as NetworkResponse
            withContext(Dispatchers.Main, DeliverResponseLambda(8, null, callback, response))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled call is not reported to the callback as a
            // failure.
            throw e
        } catch (e: Throwable) {
            withContext(Dispatchers.Main, DeliverFailureLambda(callback, null, 9))
        }
        return Unit
    }

    private suspend fun loadAttachment(): Any? {
        val presenter = flow as ChatPresenter
        try {
            val uploaded = withContext(
                Dispatchers.IO,
                UploadAttachmentLambda(presenter.dialog.id, state as Attachment, presenter.attachmentFlag, null, 2)
            ) as MessageData
            ChatUtils.getMessageListener().addMessage(uploaded)
            // The random id of the uploaded message is held here so the sent message can carry the
            // same one.
            val randomIdRef = receiver as Ref.ObjectRef<String>
            randomIdRef.element = uploaded.randomId
            val message = MessageSender.send(uploaded) as MessageData
            // the sent message keeps the random id of the pending one
            message.randomId = randomIdRef.element
            val cachedFile = CachedFile(System.currentTimeMillis().toString())
            cachedFile.path = (target as File).absolutePath
            // With no attachments this throws, and the error ends in the log below.
            cachedFile.url = message.attachments[0].url
            // Storage is fetched on first use and kept on the presenter.
            if (presenter.fileStorage == null) {
                presenter.fileStorage = FileStorageProvider.instance.getStorage()
            }
            withContext(Dispatchers.IO, SaveCachedFileLambda(presenter, cachedFile, null, 1))
            val sourceJsonData = message.sourceJsonData
            message.sourceJsonData.remove("id")
            // The stored JSON takes the id of the sent message.
            message.sourceJsonData.put("id", message.id)
            if (sourceJsonData.has("attachments") && sourceJsonData.getJSONArray("attachments") != null) {
                // Only the first attachment survives: it is marked "loaded" and the array is
                // replaced by one holding just it.
                val jsonObject = sourceJsonData.getJSONArray("attachments").getJSONObject(0)
                if (jsonObject != null) {
                    jsonObject.remove("status")
                }
                jsonObject.put("status", "loaded")
                val array = JSONArray()
                array.put(jsonObject)
                message.sourceJsonData.remove("attachments")
                message.sourceJsonData.put("attachments", array)
            }
            ChatUtils.getMessageListener().updateMessage(message)
        } catch (e: Throwable) {
            // Any failure ends here and is only logged; the caller always gets Unit.
            Logger.error("DialogPresenter", e.toString(), e)
        }
        return Unit
    }

    private suspend fun proceedChain(): Any? {
        val request = owner as a1.k_2
        return v0.i_2(
            request,
            (state as p0.k_2).i,
            0,
            request,
            flow as b1.h_2,
            receiver as p0.c,
            (target as Bitmap?) != null
        ).b(request)
    }

    private suspend fun lockedAction(): Any? {
        val holder = receiver as PaymentLockHolder
        val request = target as PaymentLock
        holder.lock.withLock {
            // The request is visible as current while it runs; only status 200 clears it, so any
            // other status or a throw leaves it set, and withLock still releases the lock.
            holder.current = request
            // a successful response clears the pending request
            if ((request.invoke() as NetworkResponse).status == 200) {
                holder.current = null
            }
        }
        return Unit
    }

    // Runs the flow block each time the owner reaches the captured lifecycle state
    private suspend fun mapFlow(index: Int): Any? {
        (owner as LifecycleOwner).repeatOnLifecycle(
            state as Lifecycle.State,
            FlowCollectorLambda(flow as kotlinx.coroutines.flow.Flow<*>, null, receiver, target, index)
        )
        return Unit
    }

}
