/*
 * Runs one of five small coroutine bodies chosen by classId: three write or remove preference
 * entries, one persists an authenticated user and then hands off to a callback coroutine, and one
 * launches a coroutine in a given scope. A caller builds a template instance holding captured
 * values. invoke then calls create, which copies those values into a fresh instance and stores the
 * incoming argument as receiver, and runs invokeSuspend on that copy at once. invokeSuspend is not
 * a suspend function, so no body can suspend, and each returns its result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.auth

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.async.AppCoroutine
import callbacks.AuthCallback
import app.service.coroutines.CarrotService
import diagnostics.ErrorLogger
import events.EventBusHolder
import history.HistoryCoroutine
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.network.responses.auth.AuthData
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di2.AppLogger
import repository.KotlinRepository
import storage.TokenStorage
import app.chat.util.AppUtils

// Several suspend lambdas share this class; classId selects which body runs.
class PersistAuthedUserContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 3 select their own body; any other value, including the 4 that create passes,
     * falls to the else branch, which returns a copied preferences object.
     */
    val classId: Int
    /**
     * create sets this from the lambda argument (MutablePreferences, Preferences or
     * CoroutineScope) on each run. For classId 1 it holds the AuthResponse given at construction
     * instead.
     */
    var receiver: Any? = null
    /**
     * payload, key and extra hold different types per classId, so every cast below depends on
     * classId matching the constructor that built the instance.
     */
    val payload: Any?
    val key: Any?
    val extra: Any?

    constructor(
        response: AuthResponse,
        service: CarrotService,
        authId: String,
        callback: AuthCallback,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Unlike the other constructors, this one fixes classId and fills receiver at once,
        // because the auth body reads its response from receiver rather than from the lambda
        // argument.
        classId = 1
        receiver = response
        payload = service
        key = authId
        extra = callback
    }

    /**
     * create uses this for classIds 0 and 3, copying payload, key and extra without casting them.
     */
    constructor(
        payload: Any?,
        key: Any?,
        extra: Any?,
        completion: Continuation<Any?>?,
        classId: Int,
    ) : super(2, completion) {
        this.classId = classId
        this.payload = payload
        this.key = key
        this.extra = extra
    }

    /**
     * Used for classIds 2 and 4; because the parameters are typed, create must cast payload to
     * String and key to a preferences key, and a mismatched template fails there with
     * ClassCastException.
     */
    constructor(
        payload: String,
        extra: Any?,
        key: Preferences.Key<*>,
        completion: Continuation<Any?>?,
        classId: Int,
    ) : super(2, completion) {
        this.classId = classId
        this.payload = payload
        this.extra = extra
        this.key = key
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.classId) {
            0 -> {
                // Rethrows any failure delivered in result before any state is touched.
                result.throwOnFailure()
                val preferenceKey = key as Preferences.Key<Any>
                val preferences: MutablePreferences = this.receiver as MutablePreferences
                val newValue = payload
                // A null payload deletes the entry; for example, payload true stores true, while
                // null removes the key.
                if (newValue != null) {
                    preferences[preferenceKey] = newValue
                } else {
                    preferences.remove(preferenceKey)
                }
                // The renderer receives the already updated preferences, so it sees the new value
                // or the removal.
                BotOptionsRenderer.updateOptions(extra as BotOptionsRenderer, preferences)
                return Unit
            }

            1 -> {
                val authId = key as String
                val service = payload as CarrotService
                result.throwOnFailure()
                val authData: AuthData? = (this.receiver as AuthResponse).data
                // A present user takes the persist path. A "not_need" result stores the session id
                // instead, and any other response persists nothing but still reaches the launch
                // below.
                if (authData?.user != null) {
                    val userForPersist: User = authData.user
                    // The token is filled before any store, so every save receives it. A user
                    // token of null with authToken "abc" becomes "abc"; a non-empty user token is
                    // kept even if authToken differs.
                    if (userForPersist.token.isNullOrEmpty()) {
                        if (!authData.authToken.isNullOrEmpty()) {
                            userForPersist.token = authData.authToken
                        }
                    }

                    // Each store runs in its own try block, so one failure is logged and the
                    // remaining stores still run.
                    try {
                        service.userRepository.save(userForPersist)
                    } catch (e: Exception) {
                        AppLogger.error("CarrotService", "persistAuthedUser.userRepository: $e")
                    }

                    try {
                        // Snapshot of the persisted user's id, token and conversation and ban
                        // flags, published as the new user state.
                        val userState = HistoryCoroutine(
                            userForPersist.id,
                            userForPersist.token,
                            userForPersist.hasConversations,
                            userForPersist.isBanned,
                            userForPersist.conversationsUnread,
                        )
                        // Creates the KotlinRepository singleton when it is absent, before the
                        // state update.
                        if (KotlinRepository.instance == null) {
                            KotlinRepository.instance = KotlinRepository()
                        }
                        EventBusHolder.userState.updateState(null, userState)
                    } catch (e: Exception) {
                        AppLogger.error("CarrotService", "persistAuthedUser.kotlinRepo: $e")
                    }

                    try {
                        // Pairs authId with the persisted user's id.
                        AppUtils.saveAuthIds(
                            CarrotService.applicationContext(),
                            authId,
                            userForPersist.id,
                        )
                    } catch (e: Exception) {
                        AppLogger.error("CarrotService", "persistAuthedUser.saveAuthedId: $e")
                    }

                    try {
                        TokenStorage.saveAccessToken(CarrotService.applicationContext(), userForPersist.token)
                    } catch (e: Exception) {
                        AppLogger.error("CarrotService", "persistAuthedUser.saveJwtToken: $e")
                    }
                } else if (authData != null && "not_need" == authData.result) {
                    try {
                        // No user came back, so the current session id is paired with authId
                        // instead of a user id.
                        val sessionId = EventBusHolder.currentSessionId()
                        AppUtils.saveAuthIds(
                            CarrotService.applicationContext(),
                            authId,
                            sessionId,
                        )
                    } catch (e: Exception) {
                        ErrorLogger.error("CarrotService", e.toString(), e)
                    }
                }

                // Runs on every path, including a null authData. It reads the user back from the
                // repository rather than using userForPersist, so on the non-persist paths it
                // reflects whatever was stored earlier.
                val user = service.userRepository.currentUser()
                service.scope.launch(
                    block = AppCoroutine(service, user, extra as AuthCallback, null, 10) as suspend CoroutineScope.() -> Unit,
                )
                // refresh runs right after launch returns, without waiting for the launched
                // coroutine to finish.
                service.refresh()
                return Unit
            }

            // Writes into the receiver in place and returns Unit, unlike the else branch, which
            // returns a new object.
            2 -> {
                result.throwOnFailure()
                (this.receiver as MutablePreferences)[key as Preferences.Key<String>] = payload as String
                return Unit
            }

            3 -> {
                result.throwOnFailure()
                val scope = this.receiver as CoroutineScope
                // Starts a child coroutine in the argument scope and returns without waiting for
                // it.
                scope.launch(
                    block = spay.sdk.b_2(payload as Context, key as nm.c, extra as spay.sdk.d_2, null) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            else -> {
                result.throwOnFailure()
                // Copies the read-only Preferences, sets the string on the copy and returns it, so
                // the input is left unchanged.
                val preferences: MutablePreferences = (this.receiver as Preferences).toMutablePreferences()
                preferences[key as Preferences.Key<String>] = payload as String
                return preferences
            }
        }
    }

    /**
     * Builds a fresh instance from this template's fields on each call, so the template can be
     * invoked repeatedly without one run's receiver carrying into another.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.classId) {
            0 -> {
                val continuation = PersistAuthedUserContinuation(
                    payload,
                    key,
                    extra,
                    completion as Continuation<Any?>,
                    0,
                )
                continuation.receiver = value
                return continuation as Continuation<Unit>
            }

            1 -> {
                // The value argument is ignored here; the copy reuses the template's AuthResponse
                // through the first constructor.
                return PersistAuthedUserContinuation(
                    receiver as AuthResponse,
                    payload as CarrotService,
                    key as String,
                    extra as AuthCallback,
                    completion as Continuation<Any?>,
                ) as Continuation<Unit>
            }

            2 -> {
                val continuation = PersistAuthedUserContinuation(
                    payload as String,
                    extra,
                    key as Preferences.Key<*>,
                    completion as Continuation<Any?>,
                    2,
                )
                continuation.receiver = value
                return continuation as Continuation<Unit>
            }

            3 -> {
                val continuation = PersistAuthedUserContinuation(
                    payload,
                    key,
                    extra,
                    completion as Continuation<Any?>,
                    3,
                )
                continuation.receiver = value
                return continuation as Continuation<Unit>
            }

            else -> {
                val continuation = PersistAuthedUserContinuation(
                    payload as String,
                    extra,
                    key as Preferences.Key<*>,
                    completion as Continuation<Any?>,
                    4,
                )
                continuation.receiver = value
                return continuation as Continuation<Unit>
            }
        }
    }

    /**
     * Each branch copies through create and then runs the body synchronously with a success
     * result; p2 must be the caller's continuation, and p1 becomes the copy's receiver.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.classId) {
            0 -> return (this.create(p1, p2 as Continuation<*>) as PersistAuthedUserContinuation).invokeSuspend(Result.success(Unit))
            1 -> return (this.create(p1, p2 as Continuation<*>) as PersistAuthedUserContinuation).invokeSuspend(Result.success(Unit))
            2 -> return (this.create(p1, p2 as Continuation<*>) as PersistAuthedUserContinuation).invokeSuspend(Result.success(Unit))
            3 -> return (this.create(p1, p2 as Continuation<*>) as PersistAuthedUserContinuation).invokeSuspend(Result.success(Unit))
            else -> return (this.create(p1, p2 as Continuation<*>) as PersistAuthedUserContinuation).invokeSuspend(Result.success(Unit))
        }
    }
}
