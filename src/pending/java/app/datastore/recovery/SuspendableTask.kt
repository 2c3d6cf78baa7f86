/*
 * SuspendableTask is one suspend function object whose body is picked by an integer case index
 * fixed at construction. Each case casts the stored subject and object to the types it expects and
 * runs one task: editing a preferences DataStore, sending lifecycle messages to a bound service,
 * collecting a flow into a collector, requesting config under a timeout, authenticating through
 * the bank app, or wiring up a RedirectActivity. The secondary constructors only reorder their
 * arguments into the private one. A subject or object of the wrong type for its case fails with
 * ClassCastException when the task is invoked, not when it is built.
 */
package app.datastore.recovery

import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import flowops.FlowTransform
import handlers.AuthCallback
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import observers.StateObserver
import prefs.PreferencesEdit
import requests.RequestAction
import sdkcore.ActivityCollector
import sdkcore.AuthCompleted
import sdkcore.AuthReason
import sdkcore.AuthRepositoryImpl
import sdkcore.BankAuthenticator
import sdkcore.BaseViewModel
import sdkcore.BnplOfferViewModel
import sdkcore.BnplPlanViewModel
import sdkcore.ConfigReceived
import sdkcore.DialogCollector
import sdkcore.EmissionAuthFailed
import sdkcore.EmissionAuthViewModel
import sdkcore.EmissionsAuth
import sdkcore.ErrorState
import sdkcore.EventBusImpl
import sdkcore.EventCollector
import sdkcore.Feature
import sdkcore.FullEmissionAuthFragment
import sdkcore.FullEmissionScreen
import sdkcore.LifecycleFlowCollector
import sdkcore.LifecycleFlowObserver
import sdkcore.NavigateTo
import sdkcore.OfferEvent
import sdkcore.PendingEvent
import sdkcore.PhoneNumberAuthRequired
import sdkcore.RedirectViewModel
import sdkcore.RequestError
import sdkcore.RequestFailed
import sdkcore.SdkEnvironment
import sdkcore.SdkMode
import sdkcore.ShowError
import app.ui.cart.StateCollector
import sdkcore.ViewCollector
import sessionclient.SessionLifecycleClient
import sessiondeps.SessionDependencies
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.AuthMethod
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/**
 * Suspend block whose body is chosen by [caseIndex]. Cases 9 and 25 take the plan response
 * as the invocation argument; all other cases ignore it.
 */
@Suppress("UNCHECKED_CAST")
class SuspendableTask private constructor(
    private val caseIndex: Int,
    private val subject: Any?,
    private val `object`: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Passes caseIndex, subject and object straight through; the completion continuation is not
     * stored anywhere.
     */
    constructor(caseIndex: Int, completion: Continuation<*>?, subject: Any?, `object`: Any?) :
        this(caseIndex, subject, `object`)

    /**
     * The flow becomes the subject, which is what the collecting cases cast and collect.
     */
    constructor(flow: Flow<*>, completion: Continuation<*>?, `object`: Any?, caseIndex: Int) :
        this(caseIndex, flow, `object`)

    /**
     * Stores the view model as the object with a null subject, so it only suits cases that read
     * the object.
     */
    constructor(viewModel: BaseViewModel, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, null, viewModel)

    /**
     * Always builds case 24, whose body casts the object to RedirectActivity, so the activity goes
     * into that slot.
     */
    constructor(completion: Continuation<*>?, activity: RedirectActivity) :
        this(24, null, activity)

    /**
     * Cases 9 and 25 return the parsed product type or null. Other cases return Unit or whatever
     * collect returns.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val datastore = subject as SessionDatastore
                // with(SessionDatastore) makes the companion the receiver, so its member extension
                // dataStore can be read on the context.
                val dataStore = with(SessionDatastore) { datastore.context.dataStore }
                // edit applies the PreferencesEdit block as one transaction and suspends until the
                // preferences are written; the cast makes the block fit edit's parameter type.
                dataStore.edit(PreferencesEdit(`object`, null, 1) as suspend (MutablePreferences) -> Unit)
                Unit
            }
            1 -> {
                val match = `object` as ArrayList<Message>
                val eventsManager = subject as SessionLifecycleClient
                // With no registered subscribers nothing is sent or queued, and the messages in
                // match are left untouched.
                val subscribers = SessionDependencies.registeredSubscribers()
                if (subscribers.isEmpty()) {
                    Log.d("SessionLifecycleClient", "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else if (subscribers.values.any { it.subscriber.isDataCollectionEnabled() }) {
                    // At most two messages are picked, one per kind code passed to latestMessage.
                    // Missing ones are dropped, and MessageComparator decides the send order. If
                    // only one kind is present, a single message is sent.
                    val messages = listOf(eventsManager.latestMessage(match, 2), eventsManager.latestMessage(match, 1))
                        .filterNotNull()
                        .sortedWith(MessageComparator())
                    for (msg in messages) {
                        // Without a bound service the message is queued for later delivery rather
                        // than dropped.
                        if (eventsManager.service != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle ${msg.what} to service")
                                eventsManager.service?.send(msg)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient", "Unable to deliver message: ${msg.what}", e)
                                // A failed remote send also re-queues the message, so the loop
                                // carries on with the next one instead of aborting.
                                eventsManager.enqueue(msg)
                            }
                        } else {
                            eventsManager.enqueue(msg)
                        }
                    }
                } else {
                    Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                Unit
            }
            // The collecting cases suspend inside collect until the flow completes or the
            // coroutine is cancelled, so for a hot flow the invocation lasts as long as its
            // coroutine.
            2 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 11))
            }
            3 -> {
                (subject as Flow<*>).collect(StateCollector(`object`, 0))
            }
            4 -> {
                // The RequestAction block returns Unit, so a non-null result means it finished
                // within 20 seconds. For example, finishing after 5 s gives Unit and posts
                // ConfigReceived. At 20 s the block is cancelled, null comes back and
                // RequestFailed("RequestConfigTimeout") is posted.
                val timeoutResult = withTimeoutOrNull(
                    20_000L,
                    RequestAction(`object`, null, 2) as suspend CoroutineScope.() -> Unit,
                )
                val cachedConfig = if (timeoutResult != null) {
                    ConfigReceived
                } else {
                    RequestFailed(RequestError("RequestConfigTimeout"))
                }
                ((subject as RedirectViewModel).eventBus as EventBusImpl).post(cachedConfig)
                Unit
            }
            5 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 12))
            }
            6 -> {
                (subject as Flow<*>).collect(EventCollector(`object`, 0))
            }
            7 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 13))
            }
            8 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 14))
            }
            9 -> {
                // A null response or null offerText gives a null productType, so nothing is pushed
                // and null is returned to the caller.
                val offerTextOnCard = (argument as PaymentPlanBnplResponseBody?)?.offerText
                val productType = offerTextOnCard?.let { OfferTextParser.parse(it) }
                if (productType != null) {
                    (`object` as BnplPlanViewModel).events.push(OfferEvent(productType.value))
                }
                productType
            }
            10 -> {
                (subject as Flow<*>).collect(EventCollector(`object`, 1))
            }
            11 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 15))
            }
            12 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 16))
            }
            13 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 17))
            }
            // This case needs a SharedFlow, which never completes, so collect only ends through
            // cancellation.
            14 -> {
                (subject as SharedFlow<*>).collect(StateObserver(`object`, 18))
            }
            15 -> {
                (subject as Flow<*>).collect(DialogCollector(`object`, 1))
            }
            16 -> {
                (subject as SPaySdkApp).cacheConfigToPreferences(`object` as SPaySdkInitConfig)
                Unit
            }
            17 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 19))
            }
            18 -> {
                (subject as Flow<*>).collect(ActivityCollector(`object`, 1))
            }
            19 -> {
                val activity = subject as FullEmissionAuthFragment
                // authorize suspends until the emissions flow finishes, and its result goes
                // straight to the view model.
                try {
                    val result = activity.emissionsAuth
                        .authorize(`object` as ArrayList<*>, activity.requireActivity() as RedirectActivity)
                    (activity.viewModel as EmissionAuthViewModel).onAuthResult(result)
                } catch (e: CancellationException) {
                    // java.util.concurrent.CancellationException is the type behind coroutine
                    // cancellation, so rethrowing it lets cancellation propagate instead of being
                    // reported as a failed authorization.
                    throw e
                } catch (e: Throwable) {
                    // Any other error is turned into EmissionAuthFailed, so the view model always
                    // receives a result.
                    val errorMessage = "showFullEmissionAuth catch error: $e"
                    (activity.viewModel as EmissionAuthViewModel).onAuthResult(EmissionAuthFailed())
                }
                Unit
            }
            20 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 20))
            }
            21 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 21))
            }
            22 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 22))
            }
            23 -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 23))
            }
            24 -> {
                val redirectActivity = `object` as RedirectActivity
                // The 500 ms delay can be cancelled, in which case authentication never starts.
                delay(500L)
                val reason = AuthReason.INITIAL_AUTH
                val authResult = redirectActivity.bankAuthenticator.authenticate(redirectActivity, reason)
                val viewModel = redirectActivity.viewModel
                val authRouterNavigator = viewModel.eventBus
                // Branches are checked in order. Success posts AuthCompleted with the auth code
                // and the SBAPP method. Otherwise the phone-number route needs all three
                // conditions, so ByPhoneNumber with the flag on but SANDBOX_WITHOUT_BANK_APP mode
                // falls through. With reason INITIAL_AUTH the result is then ShowError with
                // ErrorEntity.Unknown.
                if (authResult.isSuccess) {
                    (authRouterNavigator as EventBusImpl).post(AuthCompleted(authResult.authCode, SdkAuthRequestBody.AuthMethod.SBAPP))
                } else if ((viewModel.authRepository as AuthRepositoryImpl).authMethod() is AuthMethod.ByPhoneNumber &&
                    FeatureFlags.isEnabled(viewModel.features, Feature.PHONE_NUMBER_AUTH, null) &&
                    SdkEnvironment.mode != SdkMode.SANDBOX_WITHOUT_BANK_APP
                ) {
                    (authRouterNavigator as EventBusImpl).post(PhoneNumberAuthRequired(reason))
                } else if (reason == AuthReason.AUTH_FOR_FULL_EMISSION) {
                    (authRouterNavigator as EventBusImpl).post(NavigateTo(FullEmissionScreen, false))
                } else {
                    (authRouterNavigator as EventBusImpl).post(ShowError(ErrorState(ErrorEntity.Unknown)))
                }
                Unit
            }
            25 -> {
                val offerTextOnCard = (argument as PaymentPlanBnplResponseBody?)?.offerText
                val productType = offerTextOnCard?.let { OfferTextParser.parse(it) }
                if (productType != null) {
                    (`object` as BnplOfferViewModel).events.push(OfferEvent(productType.value))
                }
                productType
            }
            26 -> {
                (subject as EmissionAuthViewModel).events.pushOn((`object` as PendingEvent).event, Dispatchers.IO)
                Unit
            }
            27 -> {
                val redirectActivity = subject as RedirectActivity
                // prepare runs before dependencies are injected, and initialize runs only after
                // they are set, so the injected fields exist when initialize runs.
                redirectActivity.prepare()
                // If no component is registered, injection is skipped and the activity keeps
                // whatever fields it already had.
                EmissionsAuth.component?.let { component ->
                    val parent = component.parent
                    val configStoreProvider = parent.configStoreProvider
                    redirectActivity.router = component.routerProvider.get()
                    // This authenticator is the one case 24 later uses through
                    // redirectActivity.bankAuthenticator.
                    redirectActivity.bankAuthenticator = BankAuthenticator(
                        configStoreProvider.get(),
                        parent.authApiProvider.get(),
                        component.authStorageProvider.get(),
                        parent.deviceInfoProvider.get(),
                        component.eventBusProvider.get(),
                        component.configRequesterProvider.get(),
                        AuthCallback(7),
                    )
                    redirectActivity.configStore = configStoreProvider.get()
                    redirectActivity.session = component.createSession()
                    parent.settingsProvider.get()
                    redirectActivity.tracker = parent.trackerProvider.get()
                }
                redirectActivity.initialize()
                // The bundle is null on a fresh start and holds the saved state on re-creation.
                redirectActivity.restoreState(`object` as Bundle?)
                // viewModel is a lateinit property, so reading it before it is set throws
                // UninitializedPropertyAccessException. Catching that serves as the "is it set"
                // test.
                val hasViewModel = try {
                    redirectActivity.viewModel
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (hasViewModel) {
                    redirectActivity.setUpViews()
                    val actions = redirectActivity.viewModel.actions.asSharedFlow()
                    // Actions, updates and effects are each passed STARTED and launched in
                    // lifecycleScope, which cancels them when the activity's lifecycle is
                    // destroyed.
                    val state = Lifecycle.State.STARTED
                    redirectActivity.lifecycleScope.launch(
                        block = LifecycleFlowCollector(redirectActivity, state, actions, null, redirectActivity, 0)
                            as suspend CoroutineScope.() -> Unit,
                    )
                    // Updates go through FlowTransform before observation, while actions and
                    // effects are collected as read-only shared flows.
                    val updates = FlowTransform(redirectActivity.viewModel.updates, 5)
                    redirectActivity.lifecycleScope.launch(
                        block = LifecycleFlowObserver(redirectActivity, state, updates, null, redirectActivity, 2)
                            as suspend CoroutineScope.() -> Unit,
                    )
                    val effects = redirectActivity.viewModel.effects.asSharedFlow()
                    redirectActivity.lifecycleScope.launch(
                        block = LifecycleFlowCollector(redirectActivity, state, effects, null, redirectActivity, 1)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                // startFlow runs whether or not the view model was set, after the optional view
                // and collector setup.
                redirectActivity.startFlow()
                Unit
            }
            28 -> {
                (subject as Flow<*>).collect(ViewCollector(`object`, 2))
            }
            else -> {
                (subject as Flow<*>).collect(StateObserver(`object`, 25))
            }
        }
    }
}
