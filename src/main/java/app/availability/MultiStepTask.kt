// SuspendLambda is internal to the standard library, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.availability

import app.ui4.UiElement
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import androidx.room.coroutines.createFlow
import search.filter.SearchFilters
import app.filter.FilterCondition
import app.filter.FilterOperator
import app.ui.cart.BaseItemsSection
import app.ui.cart.addItemAction
import app.map.PinMapFragment
import app.ui.list.ItemAvailabilityMapFragment
import app.checkout2.OrderCheckViewModel
import app.store.choose.StoresViewModel
import app.citylocation.CityGuessViewModel
import app.filter.SeasonalDetailFragment
import app.offers.OffersSpecialsFragment
import app.camera.CartFragment
import app.home2.HomeFragment
import app.items.viewmodel.ItemsFragment
import app.analogs.AnalogsFragment
import app.items.paging.OrderedItemsFragment
import app.pelnetia.PelneTiaFragment
import app.cart.actions.ScanFragment
import app.binding.SpecialDetailsFragment
import app.binding.FragmentFactory
import app.cart2.ScreenFactory
import app.itemdetails.ItemDetailsFragment
import app.ui.search.SearchResultFragment
import coil.compose.AsyncImagePainter
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logMapMarkPosAsFavorite
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.huawei.hms.api.HuaweiApiAvailability
import app.data2.RemoteRequest
import app.promo.PromoViewModel
import kotlinx.coroutines.flow.FlowCollector
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation
import ui.order_details.OrderDetailsFragment
import ru.alneria.sdk.coordinates.GeoPoint
import spay.sdk.api.PaymentResult
import java.io.IOException
import app.pin.render.CheckOrderMapFragment
import app.map.StoresMapFragment
import com.cyroren.pz.valueobject.Store
import app.pin.MapItem
import app.pin.PinHolder
import app.checkout2.CheckOrderFragment
import permissions.PermissionRequester
import app.imaging.isGranted
import app.system.DeviceServiceProvider
import app.audio.DescriptorFactory
import app.di2.AppLogger
import app.lifecycle.AppContainer
import app.messages.ConversationStore
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several suspend lambdas: [caseId] selects the body,
 * [label] records the suspension point to resume from.
 */
class MultiStepTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Index of the next step to run for the current case. It is 0 before the first step, and each
     * branch sets it to the following index just before a suspending call, so a resume through
     * invokeSuspend enters the right branch. A value a case does not expect makes that case throw
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed for the life of an instance and passed into every instance that create builds. Both
     * create and invokeStep switch on it, and a value with no branch in them throws
     * IllegalArgumentException.
     */
    val caseId: Int
    /**
     * First captured value; its meaning depends on the case. For the four-argument constructor it
     * is a view model, fragment, account manager or screen name. For cases such as 21 and 24,
     * create stores the invocation value here. The two argument-first constructors leave it null
     * until create sets it.
     */
    var savedValue: Any? = null
    /**
     * Second captured value, also depending on the case: the item, store, city, query or callback
     * being acted on, or the fragment or activity a step works against.
     */
    val arguments: Any?

    constructor(caseId: Int, completion: Continuation<Any?>?, savedValue: Any?, arguments: Any?) : super(2, completion) {
        this.caseId = caseId
        this.savedValue = savedValue
        this.arguments = arguments
    }

    /**
     * Only case 27 uses this constructor. The account manager becomes savedValue, and the callback
     * that later receives the token becomes arguments.
     */
    constructor(manager: AccountManager, invoker: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = 27
        this.savedValue = manager
        this.arguments = invoker
    }

    /**
     * This constructor and the next one build an instance that carries only arguments. They differ
     * only in parameter order, and savedValue stays null unless create fills it from the
     * invocation value.
     */
    constructor(completion: Continuation<Any?>?, arg: Any?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    constructor(arg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    /**
     * Case 21 first logs an add or remove analytics event for the item, using a screen tag chosen
     * by the concrete type of the section fragment. It then applies the item action through the
     * section's view model on the IO dispatcher. Here arguments holds the fragment and savedValue
     * holds the item, the reverse of case 22.
     */
    private fun trackItemEvent(result: Any?): Any? {
        val fragment = arguments as BaseItemsSection
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                // The item comes from the invocation value, which create copied into savedValue.
                val item = savedValue as Item
                // The type checks run in order and the first match wins. A section that matches
                // none of these types logs nothing but still reaches the cart update below. In the
                // enum-based branches, BUY and INC go to addCartItem and DEC and REMOVE go to
                // removeCartItem; any other event logs nothing.
                if (fragment is SeasonalDetailFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "SeasonalDetail")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "SeasonalDetail")
                        else -> {}
                    }
                } else if (fragment is OffersSpecialsFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "OfferSpecialsItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "OfferSpecialsItems")
                        else -> {}
                    }
                } else if (fragment is app.items.OffersSpecialsFragment) {
                    // This branch is reached only for the app.items class of this name, which is a
                    // different class from the OffersSpecialsFragment tested above. Its events are
                    // logged under "SelectionItems".
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "SelectionItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "SelectionItems")
                        else -> {}
                    }
                } else if (fragment is CartFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "ItemsCart")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsCart")
                        else -> {}
                    }
                } else if (fragment is OrderedItemsFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "OrderedItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "OrderedItems")
                        else -> {}
                    }
                } else if (fragment is AnalogsFragment) {
                    // Ordinals 1 and 2 go to AnUtils.a, and 3 and 4 to AnUtils.f, each paired with
                    // a per-screen UiElement value. Ordinal 0 and any later ordinal log nothing. The
                    // ordinal branches below follow the same pattern.
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.trackEvent(UiElement.uiItem070)
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        2 -> {
                            AnUtils.trackEvent(UiElement.uiItem073)
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        3 -> {
                            AnUtils.trackEvent(UiElement.uiItem073)
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        4 -> {
                            AnUtils.trackEvent(UiElement.uiItem076)
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                    }
                } else if (fragment is HomeFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "Home")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "Home")
                        else -> {}
                    }
                } else if (fragment is ItemsFragment) {
                    // Here the cart call comes before the UiElement event, the reverse of the
                    // analogs branch. As in that branch, ordinals 2 and 3 share one element value
                    // (uiItem026 here).
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(UiElement.uiItem030)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(UiElement.uiItem026)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(UiElement.uiItem026)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(UiElement.uiItem034)
                        }
                    }
                } else if (fragment is ItemDetailsFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(UiElement.uiItem031)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(UiElement.uiItem027)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(UiElement.uiItem027)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(UiElement.uiItem035)
                        }
                    }
                } else if (fragment is app.items2.ItemsFragment) {
                    // This is the app.items2 class, not the ItemsFragment tested earlier; its
                    // events are logged under "ItemsFavoriteList".
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(UiElement.uiItem069)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(UiElement.uiItem072)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(UiElement.uiItem072)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(UiElement.uiItem075)
                        }
                    }
                } else if (fragment is PelneTiaFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "ItemsNoticeList")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsNoticeList")
                        else -> {}
                    }
                } else if (fragment is ScanFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(UiElement.uiItem029)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(UiElement.uiItem025)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(UiElement.uiItem025)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(UiElement.uiItem033)
                        }
                    }
                } else if (fragment is SearchResultFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(UiElement.uiItem068)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(UiElement.uiItem071)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(UiElement.uiItem071)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(UiElement.uiItem074)
                        }
                    }
                } else if (fragment is SpecialDetailsFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "SpecialDetail")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "SpecialDetail")
                        else -> {}
                    }
                }
                // This runs for every section type, whether or not a branch above logged anything.
                // The view model and its cart key are read once, before the suspending call.
                val repository = fragment.sectionViewModel()
                val cartFlow = fragment.viewModelLazy.value.key
                label = 1
                // addItemAction runs inside withContext(Dispatchers.IO). If it suspends, this step
                // resumes at label 1, where throwOnFailure rethrows any failure it reported.
                if (suspend { withContext(Dispatchers.IO) { repository.addItemAction(item, cartFlow) } }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Case 22 passes the item to handleItemAction with the section's cart key and finishes when
     * that call does. Unlike case 21, the fragment is in savedValue and the item in arguments, and
     * there is neither analytics nor a dispatcher switch.
     */
    private fun updateCartItem(result: Any?): Any? {
        val fragment = savedValue as BaseItemsSection
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val repository = fragment.sectionViewModel()
                val item = arguments as Item
                val cartFlow = fragment.viewModelLazy.value.key
                label = 1
                if (suspend { repository.handleItemAction(item, cartFlow) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Case 24 has three states. State 0 asks for both location permissions and suspends. State 1
     * checks the grant result and, if access was granted, asks a device service for the last known
     * location. State 2 receives that location. The outcome is a location emitted to the view
     * model's sortChannel, showGuessFailed, or, on denial, a switch of the screen to manual city
     * choice.
     */
    private fun requestLocation(result: Any?): Any? {
        val activity = arguments as LocationCityActivity
        val suspended = COROUTINE_SUSPENDED
        var current = result
        var location: Location? = null

        // Shared error path for the location lookup. The error is printed, and only a
        // ResolvableApiException launches its resolution through the activity's
        // intentSenderLauncher. Every error leaves location null, so showGuessFailed follows.
        fun onLocationError(error: Throwable) {
            error.printStackTrace()
            if (error is ResolvableApiException) {
                val intentSender: IntentSender = error.getResolution().getIntentSender()
                val request = IntentSenderRequest.Builder(intentSender).build()
                activity.intentSenderLauncher.launch(request)
            }
        }

        // Label 2 is tested before the when below because a resume after getLastLocation must skip
        // the permission steps and read the location directly. A failure here goes to
        // onLocationError instead of being thrown.
        if (label == 2) {
            try {
                throwOnFailure(current)
                location = current as Location?
            } catch (error: Throwable) {
                onLocationError(error)
            }
        } else {
            when (label) {
                0 -> {
                    throwOnFailure(current)
                    activity.setLoading(true)
                    val permissionRequester = PermissionRequester(activity)
                    val permissions = arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                    label = 1
                    // The request result is a list of PermissionRequester.Result. It reaches
                    // isGranted below either directly or, after a suspension, through the resume
                    // at label 1.
                    current = suspend { permissionRequester.request(permissions) }.startCoroutineUninterceptedOrReturn(this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                1 -> throwOnFailure(current)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            @Suppress("UNCHECKED_CAST")
            if (!isGranted(current as List<PermissionRequester.Result>)) {
                // On denial, the guess label and the top button are shown for manual choice, the
                // guessed city name and the bottom button are hidden, and loading stops. No
                // location is requested.
                val binding = activity.viewBinding
                binding.guessLabel.setText("Выберите ваш город")
                val button: android.widget.Button = binding.buttonTop
                button.setText("Выбрать")
                binding.guessedCityName.visibility = View.GONE
                binding.guessLabel.visibility = View.VISIBLE
                button.visibility = View.VISIBLE
                binding.buttonBottom.visibility = View.GONE
                activity.setLoading(false)
                return Unit
            }
            try {
                // Set before the lookup so that a suspended getLastLocation resumes in the label 2
                // branch at the top.
                label = 2
                // Either the coarse or the fine grant is enough.
                current = if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ) {
                    // Both availability checks return 0 on success. Google services are checked
                    // first and give provider mode 1; Huawei gives mode 2. With neither service,
                    // current stays null and the flow ends in showGuessFailed, the same as when
                    // neither permission is held.
                    val availability = GoogleApiAvailability.getInstance()
                    val provider = if (availability.isGooglePlayServicesAvailable(activity) == 0) {
                        DeviceServiceProvider(activity, 1, false)
                    } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == 0) {
                        DeviceServiceProvider(activity, 2, false)
                    } else {
                        null
                    }
                    if (provider != null) suspend { provider.getLastLocation() }.startCoroutineUninterceptedOrReturn(this) else null
                } else {
                    null
                }
                // A location returned without suspending is read here; otherwise the resume at
                // label 2 reads it.
                if (current === suspended) {
                    return suspended
                }
                location = current as Location?
            } catch (error: Throwable) {
                onLocationError(error)
            }
        }
        // Both the direct path and the resumed path end here. A null location, whether from
        // missing services, missing permission, no last location or an error, shows the failure
        // state.
        if (location != null) {
            activity.viewModel.sortChannel.tryEmit(location)
        } else {
            activity.showGuessFailed()
        }
        return Unit
    }

    /**
     * Case 25 saves the city through the regions repository and then emits Unit on
     * selectionChannel. The emit happens only after saveCity completes. If saveCity fails, the
     * error propagates, either from the call or from throwOnFailure at label 1, and nothing is
     * emitted.
     */
    private fun applyCity(result: Any?): Any? {
        val viewModel = savedValue as CityGuessViewModel
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val repository = viewModel.regionsRepository
                val city = arguments as City
                label = 1
                if (suspend { repository.saveCity(city) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.selectionChannel.tryEmit(Unit)
        return Unit
    }

    /**
     * Case 27 finds an account of the app's account type and fetches its auth token. It passes the
     * token, or null, to the callback in arguments, and completes when that callback completes.
     */
    private fun fetchAuthToken(result: Any?): Any? {
        val accountManager = savedValue as AccountManager
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val accountsByType: Array<Account> = accountManager.getAccountsByType("com.cyroren.pz.account")
                var account: Account? = null
                // getAccountsByType already filters by type, and the loop takes the first entry
                // whose type matches again. With no such account, the token is null and no token
                // request is made.
                for (candidate in accountsByType) {
                    if (candidate.type == "com.cyroren.pz.account") {
                        account = candidate
                        break
                    }
                }
                val token: String? = if (account != null) {
                    try {
                        // blockingGetAuthToken blocks the calling thread until the authenticator
                        // answers. Cancellation, IO and authenticator errors are printed and
                        // treated as no token; any other exception propagates out of this step.
                        accountManager.blockingGetAuthToken(account, "com.cyroren.pz.account.auth_token", true)
                    } catch (error: OperationCanceledException) {
                        error.printStackTrace()
                        null
                    } catch (error: IOException) {
                        error.printStackTrace()
                        null
                    } catch (error: AuthenticatorException) {
                        error.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val callback = arguments as Function2<Any?, Any?, Any?>
                // An empty token is turned into null, so the callback receives a single absent
                // value for no account, an error, or an empty token.
                val nonEmptyToken = if (token != null && token.length != 0) token else null
                label = 1
                // The callback is invoked as a suspend function with this instance as its
                // continuation. If it suspends, this step resumes at label 1 and only checks the
                // result.
                if (callback.invoke(nonEmptyToken, this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Case 28 builds a RemoteRequest flow for the query and writes every emitted Resource into
     * uiState in the order the flow emits them. The step completes only when the flow completes.
     */
    private fun observeSearchResults(result: Any?): Any? {
        val viewModel = savedValue as PromoViewModel
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val repository = viewModel.promoRepository
                val query = arguments as String
                val flow = RemoteRequest(7, repository, query).createFlow()
                val collector = FlowCollector<Any?> { viewModel.uiState.value = it as Resource<Any> }
                label = 1
                if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh instance for one run, carrying caseId and the captured values. For cases 1,
     * 3, 4, 9, 15, 17, 21 and 24 the invocation value becomes savedValue. Cases 2, 12 and 16
     * ignore it. A case no caller builds throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast lets the new instance use the caller's continuation as its completion.
        val completion = completion as Continuation<Any?>
        // Cases built with the four-argument constructor copy both captured values unchanged into
        // the new instance. The other cases carry only arguments forward, plus the invocation
        // value where the case needs it.
        return when (caseId) {
            0 -> MultiStepTask(0, completion, savedValue as ItemAvailabilityViewModel, arguments as FavoriteStore)
            1 -> MultiStepTask(arguments as String, completion, 1).also { it.savedValue = value }
            2 -> MultiStepTask(arguments as String, completion, 2)
            3 -> MultiStepTask(completion, arguments as ItemAvailabilityMapFragment, 3).also { it.savedValue = value }
            4 -> MultiStepTask(arguments as CheckOrderFragment, completion, 4).also { it.savedValue = value }
            5 -> MultiStepTask(5, completion, savedValue as OrderCheckViewModel, arguments as FavoriteStore)
            8 -> MultiStepTask(8, completion, savedValue as String, arguments as SearchFilters)
            9 -> MultiStepTask(completion, arguments as CheckOrderMapFragment, 9).also { it.savedValue = value }
            10 -> MultiStepTask(10, completion, savedValue as StoresViewModel, arguments as FavoriteStore)
            13 -> MultiStepTask(13, completion, savedValue as OrderDetailsFragment, arguments as PaymentResult)
            14 -> MultiStepTask(14, completion, savedValue as PinMapFragment<*>, arguments as MapItem)
            15 -> MultiStepTask(arguments as StoresMapFragment, completion, 15).also { it.savedValue = value }
            17 -> MultiStepTask(arguments as AsyncImagePainter, completion, 17).also { it.savedValue = value }
            18 -> MultiStepTask(18, completion, savedValue as Animatable<*, *>, arguments as Function1<*, *>)
            21 -> MultiStepTask(arguments as BaseItemsSection, completion, 21).also { it.savedValue = value }
            22 -> MultiStepTask(22, completion, savedValue as BaseItemsSection, arguments as Item)
            24 -> MultiStepTask(completion, arguments as LocationCityActivity, 24).also { it.savedValue = value }
            25 -> MultiStepTask(25, completion, savedValue as CityGuessViewModel, arguments as City)
            27 -> MultiStepTask(savedValue as AccountManager, arguments as Function2<*, *, *>, completion)
            28 -> MultiStepTask(28, completion, savedValue as PromoViewModel, arguments as String)
            else -> throw IllegalArgumentException("no step of case $caseId")
        }
    }

    /**
     * Each invocation builds a new instance through create and runs its first step with a
     * successful Unit result, which throwOnFailure at label 0 accepts. The return value is the
     * step's result, or COROUTINE_SUSPENDED when the step suspended.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseId) {
            20, 23 -> {
                (create(value, completion as Continuation<*>) as MultiStepTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as Continuation<*>) as MultiStepTask).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The Result is unwrapped to its raw stored value, which is either a success value or a
     * failure holder. Each step passes it to throwOnFailure before use.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = invokeStep(result.value)

    /** R8's ResultKt.throwOnFailure over a raw step result: a failure is rethrown. */
    private fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()

    /**
     * Dispatches on caseId. Cases 0 to 18 are handled inline, and cases 21 to 28 delegate to the
     * private step methods above. Each case returns Unit when it finishes or COROUTINE_SUSPENDED
     * when it waits.
     */
    private fun invokeStep(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Cases 0, 5 and 10 share one shape. Each pushes the favorite store through the stores
            // repository of a different view model, then logs the size of the returned list with
            // the store name and a fixed screen tag.
            0 -> {
                val store = arguments as FavoriteStore
                var current = result
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        val storeRepository = (savedValue as ItemAvailabilityViewModel).storesRepository
                        label = 1
                        current = suspend { storeRepository.pushFavoriteStore(store) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // current holds the returned list, either from a direct return or from the resumed
                // result at label 1.
                logMapMarkPosAsFavorite((current as List<*>).size, store.storeName, "availability")
                return Unit
            }
            // Case 1 loads the conversations for the id in arguments, records the paging cursor,
            // attaches each conversation's JSON form, and publishes the list to the shared
            // ConversationStore.
            1 -> {
                val state = label
                // Only labels 0 and 1 are valid. At label 1 the result is checked inside the try
                // below, so a failed request there is logged rather than thrown.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    throwOnFailure(result)
                }
                try {
                    var current = result
                    if (state == 0) {
                        val repository = AppContainer.instance.apiService
                        label = 1
                        current = suspend { repository.api.getConversations(arguments as String) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(current)
                    }
                    val userConversations = current as UserConversations
                    // The shared store is created with a double check: the null test is repeated
                    // inside the lock, so two callers racing here still end with one instance.
                    val conversationStore: ConversationStore = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                    }
                    val list = ArrayList<Any?>()
                    val conversationList = userConversations.conversations
                    // A null or empty conversation list leaves list empty, so the store's
                    // conversations are replaced with an empty list rather than kept.
                    if (conversationList != null && !conversationList.isEmpty()) {
                        list.addAll(conversationList)
                    }
                    val meta: MetaConversation? = userConversations.meta
                    // nextAfter is overwritten only when the response carries one; a missing
                    // cursor keeps the previous value.
                    if (meta != null) {
                        val nextAfter = meta.nextAfter
                        if (nextAfter != null) {
                            conversationStore.nextAfter = nextAfter
                        }
                    }
                    for (element in list) {
                        val conversation = element as DataConversation
                        // Each conversation is serialized with Gson and parsed back into a
                        // JsonObject that is stored on the conversation itself. If this fails for
                        // one conversation, its sourceJsonData stays as it was and the loop goes
                        // on to the next.
                        try {
                            conversation.sourceJsonData =
                                JsonParser.parseString(Gson().toJson(conversation)).getAsJsonObject()
                        } catch (error: Throwable) {
                            Result.failure<Any?>(error)
                        }
                    }
                    conversationStore.conversations.value = list as List<DataConversation>
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    AppLogger.error("LoadConversationsSuspend", error.toString(), error)
                }
                return Unit
            }
            // Case 3 runs setupMap on the availability map fragment and completes when setupMap
            // does.
            3 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val fragment: PinMapFragment<*> = arguments as ItemAvailabilityMapFragment
                        label = 1
                        if (suspend { fragment.setupMap() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same shape as case 0, but the store goes through the OrderCheckViewModel repository
            // and is logged with the "checkout" tag.
            5 -> {
                val store = arguments as FavoriteStore
                var current = result
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        val storeRepository = (savedValue as OrderCheckViewModel).storesRepository
                        label = 1
                        current = suspend { storeRepository.pushFavoriteStore(store) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                logMapMarkPosAsFavorite((current as List<*>).size, store.storeName, "checkout")
                return Unit
            }
            // Case 8 has four states that fall through. State 0 reports the screen name's
            // presence, 1 loads the trigger conditions, 2 filters them and sends the matches, and
            // 3 receives the response. A resume skips the earlier states because each block runs
            // only while state is at most its own index.
            8 -> {
                val checker = arguments as SearchFilters
                val screenName = savedValue as String
                val state = label
                if (state < 0 || state > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    throwOnFailure(result)
                }
                var current = result
                try {
                    if (state == 0) {
                        label = 1
                        if (suspend { FragmentFactory(3).reportPresence(screenName) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(current)
                    }
                    // Reached both straight after reportPresence and on a resume at label 1, where
                    // the presence result has already been checked.
                    if (state <= 1) {
                        label = 2
                        current = suspend { ScreenFactory(3).loadTriggerConditions() }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    // At label 2 current holds the loaded conditions. Eq and Contains conditions
                    // go to matchingValues and Neq and NotContains conditions go to
                    // notMatchingValues, each tested against the lowercased screen name.
                    // Conditions with any other operator fall into neither list and have no
                    // effect.
                    if (state <= 2) {
                        val conditions = current as List<*>
                        val included = ArrayList<FilterCondition>()
                        for (element in conditions) {
                            val condition = element as FilterCondition
                            val type = condition.op
                            if (type == FilterOperator.Eq || type == FilterOperator.Contains) {
                                included.add(condition)
                            }
                        }
                        val excluded = ArrayList<FilterCondition>()
                        for (element in conditions) {
                            val condition = element as FilterCondition
                            val type = condition.op
                            if (type == FilterOperator.Neq || type == FilterOperator.NotContains) {
                                excluded.add(condition)
                            }
                        }
                        // Locale.ROOT makes the lowercasing independent of the device language, so
                        // language-specific case rules do not change the comparison.
                        val locale = Locale.ROOT
                        val includedMatches = SearchFilters.matchingValues(included, screenName.lowercase(locale))
                        val matched = SearchFilters.notMatchingValues(excluded, screenName.lowercase(locale)) + includedMatches
                        // When nothing matched, no request is sent and the step ends without
                        // logging a status.
                        if (matched.isEmpty()) {
                            return Unit
                        }
                        val repository = AppContainer.instance.apiService
                        label = 3
                        current = suspend { repository.api.setSelfTriggers(matched) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    // At label 3 current holds the NetworkResponse. Its meta status is logged
                    // under SEND_TRIGGER, or the text "null" when meta or status is absent.
                    val meta: Meta? = (current as NetworkResponse<*>).meta
                    val status: Int? = meta?.status
                    AppLogger.debug("SEND_TRIGGER", status.toString())
                } catch (error: Throwable) {
                    // A failure in any state, including a failed result rethrown by
                    // throwOnFailure, is logged here, and the case still completes with Unit.
                    DescriptorFactory.logMessage("SEND_TRIGGER", "error trackScreen: $error")
                }
                return Unit
            }
            // Same shape as case 0, but the store goes through the StoresViewModel repository and
            // is logged with the "pos_adresses" tag.
            10 -> {
                val store = arguments as FavoriteStore
                var current = result
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        val storeRepository = (savedValue as StoresViewModel).storesRepository
                        label = 1
                        current = suspend { storeRepository.pushFavoriteStore(store) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                logMapMarkPosAsFavorite((current as List<*>).size, store.storeName, "pos_adresses")
                return Unit
            }
            // Case 14 selects a map item on the pin map. A new PinHolder replaces the previous
            // selection, its icon is refreshed, and the bottom sheet is reset to its default state
            // if needed. After a 256 ms delay the camera moves to the item's point.
            14 -> {
                val store = arguments as MapItem
                val fragment = savedValue as PinMapFragment<MapItem>
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // The holder is created unselected, stored as selectedPin, and flagged
                        // selected before refreshPinIcon, so the refresh sees the selected flag.
                        val marker = PinHolder(store, false)
                        fragment.clearSelection()
                        fragment.selectedPin = marker
                        marker.selected = true
                        fragment.refreshPinIcon(marker)
                        fragment.selectPin(store)
                        // The sheet state is written only when it differs from the default, so an
                        // already-default sheet is left untouched.
                        if (fragment.bottomSheetBehavior.state != fragment.getDefaultSheetState()) {
                            fragment.bottomSheetBehavior.state = fragment.getDefaultSheetState()
                        }
                        label = 1
                        if (suspend { delay(256L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The point is read after the delay. An item without a point leaves the camera
                // where it is; otherwise the camera moves to the point at zoom 17.
                val point: GeoPoint? = store.point
                if (point != null) {
                    fragment.moveCamera(point, 17.0F)
                }
                return Unit
            }
            // Case 15 passes the Resource received as the invocation value, which create stored in
            // savedValue, to applyStoreResult on the stores map fragment. It completes when that
            // call does.
            15 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val resource = savedValue as Resource<*>
                        val fragment = arguments as StoresMapFragment
                        label = 1
                        if (suspend { fragment.applyStoreResult(resource as Resource<List<Store>?>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Case 18 mirrors the Animatable's value into the callback in arguments. snapshotFlow
            // emits the current value and then each new value that differs from the previous one.
            // Its collection does not end on its own, so this step stays suspended until its
            // coroutine is cancelled.
            18 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val animatable = savedValue as Animatable<*, *>
                        val valueFlow = snapshotFlow { animatable.value }
                        val collector = FlowCollector<Any?> { (arguments as (Any?) -> Any?)(it) }
                        label = 1
                        if (suspend { valueFlow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Cases 21 to 28 each keep their own label protocol in a private method and share the
            // same instance state.
            21 -> return trackItemEvent(result)
            22 -> return updateCartItem(result)
            24 -> return requestLocation(result)
            25 -> return applyCity(result)
            27 -> return fetchAuthToken(result)
            28 -> return observeSearchResults(result)
            else -> throw IllegalArgumentException("no step of case $caseId")
        }
    }
}
