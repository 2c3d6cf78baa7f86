// SuspendLambda is internal to the standard library, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.session

import app.audio.DescriptorFactory
import app.conversation.MultipartMessageCollector
import app.core.contracts.CallbackException
import app.lifecycle.AppContainer
import app.di2.AppLogger
import app.messages.RegionManager
import app.messages.SingletonHolder
import app.net.ConnectivityMonitor
import app.sdk2.SdkAdapter
import app.state.stateStore
import app.ui4.UiElement
import results.ApiResult
import events.EventBusHolder
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logMapChoosePosDisplay
import io.jaldafen.android.lib.models.User
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several coroutine bodies share this class: switchId picks the body, and label holds
// either the int argument of the body or its resume state.
internal class SuspendDispatchBlock(
    arity: Int,
    val switchId: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * Bodies 1, 2, 3, 4, 9 and 10 read it as their resume state, so they must start at 0; create
     * leaves it at 0 for them.
     */
    var label = 0

    /**
     * Always returns a new instance with the same switchId. For bodies 0, 5, 6, 7 and 8 the value
     * must be a Number, or the cast throws. Any switchId outside 0 to 9 becomes body 10. For
     * example, create(1, c) on body 5 gives label 1, so that body logs "map".
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (switchId) {
        0 -> SuspendDispatchBlock(2, 0, completion as Continuation<Any?>).apply { label = (value as Number).toInt() }
        1 -> SuspendDispatchBlock(2, 1, completion as Continuation<Any?>)
        2 -> SuspendDispatchBlock(2, 2, completion as Continuation<Any?>)
        3 -> SuspendDispatchBlock(2, 3, completion as Continuation<Any?>)
        4 -> SuspendDispatchBlock(2, 4, completion as Continuation<Any?>)
        5 -> SuspendDispatchBlock(2, 5, completion as Continuation<Any?>).apply { label = (value as Number).toInt() }
        6 -> SuspendDispatchBlock(2, 6, completion as Continuation<Any?>).apply { label = (value as Number).toInt() }
        7 -> SuspendDispatchBlock(2, 7, completion as Continuation<Any?>).apply { label = (value as Number).toInt() }
        8 -> SuspendDispatchBlock(2, 8, completion as Continuation<Any?>).apply { label = (value as Number).toInt() }
        9 -> SuspendDispatchBlock(2, 9, completion as Continuation<Any?>)
        else -> SuspendDispatchBlock(2, 10, completion as Continuation<Any?>)
    }

    /**
     * Calls create first, so the receiver's own label is never changed. The copy's body then
     * starts with a success result, and p2 must be the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendDispatchBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (switchId) {
            // Returns a Boolean from the argument: 3 gives true, while 0 or -2 gives false.
            0 -> { result.getOrThrow(); label > 0 }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // label is set to 1 before the start, so a later resume goes to the branch
                        // that reads the result. A delay that finishes without suspending falls
                        // straight through to Unit.
                        if ((suspend { delay(500L) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // getOrThrow rethrows a failure delivered on resume, such as cancellation
                    // during the delay.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The value that Check produces is discarded; only its completion or
                        // failure matters here.
                        if ((suspend { ConnectivityMonitor.Check() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((suspend { delay(500L) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The state is read before label changes, so the suspend block captures
                        // this value.
                        val state = stateStore().state
                        label = 1
                        if ((suspend { state.collect(MultipartMessageCollector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Body 4 never returns normally: after the collect ends, it always throws
                // CallbackException.
                throw CallbackException()
            }
            // An argument of 0 logs "list" and any other value logs "map".
            5 -> { result.getOrThrow(); logMapChoosePosDisplay(if (label == 0) "list" else "map", "availability"); Unit }
            6 -> { result.getOrThrow(); logMapChoosePosDisplay(if (label == 0) "list" else "map", "checkout"); Unit }
            // Only arguments 0 and 1 send an event; any other value sends none and still returns
            // Unit.
            7 -> { result.getOrThrow(); if (label == 0) AnUtils.trackEvent(UiElement.uiItem020); if (label == 1) AnUtils.trackEvent(UiElement.uiItem019); Unit }
            8 -> { result.getOrThrow(); logMapChoosePosDisplay(if (label == 0) "list" else "map", "pos_adresses"); Unit }
            9 -> {
                // On a first run this yields a User that is fetched here. On resume it yields the
                // User delivered to invokeSuspend. Every early return gives the caller either the
                // cached value or null.
                val user = if (label == 0) {
                    result.getOrThrow()
                    // Ensures the holder exists before userState is read; the instance itself is
                    // not used.
                    if (SingletonHolder.instance == null) SingletonHolder.instance = SingletonHolder()
                    SingletonHolder.instance!!
                    // A cached value with a non-empty id is returned as it stands. An empty id
                    // falls through to a new fetch.
                    EventBusHolder.userState.value?.let { existing ->
                        if (existing.id.length > 0) return existing
                    }
                    // Without a region config the body returns null and makes no request.
                    val regionConfig = RegionManager.Companion.getInstance().config ?: return null
                    try {
                        val service = AppContainer.instance.apiService
                        val regionId = regionConfig.id
                        label = 1
                        // label is 1 before the start, so a suspended fetch resumes in the branch
                        // below.
                        val u = (suspend { service.api.fetchUser(regionId, false) }).startCoroutineUninterceptedOrReturn(this)
                        if (u === COROUTINE_SUSPENDED) return u
                        u as User
                    } catch (e: Exception) {
                        AppLogger.error("GetCurrentUserSuspend", e.toString(), e)
                        return null
                    }
                } else if (label == 1) {
                    // A failed or non-User result on resume is logged and becomes null, the same
                    // as a failure before suspension.
                    try { result.getOrThrow() as User } catch (e: Exception) {
                        AppLogger.error("GetCurrentUserSuspend", e.toString(), e); return null
                    }
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // A null unread list becomes empty. Storing the data in userState lets the next
                // run with label 0 return it early, provided its id is not empty.
                try {
                    val data = ApiResult(
                        user.getId(), user.getToken(), user.isHasConversations,
                        user.isBanned(), user.getConversationsUnread() ?: emptyList(),
                    )
                    if (SingletonHolder.instance == null) SingletonHolder.instance = SingletonHolder()
                    SingletonHolder.instance!!
                    EventBusHolder.userState.value = data
                    data
                } catch (e: Exception) {
                    // Any failure while building or storing the data is logged and yields null
                    // rather than propagating.
                    AppLogger.error("GetCurrentUserSuspend", e.toString(), e); null
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // label becomes 1 before the adapter is created, so a resume always
                            // lands in the branch that reads the result.
                            label = 1
                            if (SdkAdapter.instance == null) SdkAdapter.instance = SdkAdapter(16)
                            val adapter = SdkAdapter.instance!!
                            // A throw while creating the adapter or starting fetchTriggers is
                            // caught below.
                            if ((suspend { adapter.fetchTriggers() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            // Errors are only logged; body 10 still completes with Unit.
                            DescriptorFactory.logMessage("InitCoordinator", e.toString())
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // A failure delivered on resume is logged the same way and is not
                        // rethrown.
                        DescriptorFactory.logMessage("InitCoordinator", e.toString())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetchTriggers result is ignored, so callers receive Unit whether or not it
                // succeeded.
                Unit
            }
        }
    }
}
