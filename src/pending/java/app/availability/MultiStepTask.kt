// SuspendLambda is internal to the standard library, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.availability

import app.checkout.SwitchFlow
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Messenger
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.ContentScale
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.suspendWithStateAtLeastUnchecked
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import search.filter.SearchFilters
import app.filter.FilterCondition
import app.filter.FilterOperator
import app.ui.cart.BaseItemsSection
import app.ui.cart.addItemAction
import app.map.PinMapFragment
import app.ui.list.ItemAvailabilityMapFragment
import app.checkout2.OrderCheckViewModel
import app.store.choose.StoresViewModel
import ui.order_details.OrderDetailsViewModel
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
import app.itemdetails.ItemDetailsFragment
import app.ui.search.SearchResultFragment
import coil.compose.AsyncImagePainter
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logMapMarkPosAsFavorite
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderCheckSort
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.sessions.SessionLifecycleService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.huawei.hms.api.HuaweiApiAvailability
import app.data2.j4_2
import app.data2.RemoteRequest
import app.promo.PromoViewModel
import kotlinx.coroutines.flow.FlowCollector
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation
import app.device.z1_2
import ui.order_details.OrderDetailsFragment
import ui.order_details.PaymentResultHandler
import app.ui.UiUtils
import ru.alneria.sdk.coordinates.GeoPoint
import spay.sdk.api.PaymentResult
import app.datastore.recovery.o0_2
import app.datastore.recovery.q0_2
import java.io.IOException
import app.imaging.MathUtils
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
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several suspend lambdas: [caseId] selects the body,
 * [label] records the suspension point to resume from.
 */
class MultiStepTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Suspension point to resume from. It is 0 on first entry, then the number set just before
     * each suspending call. A value the body does not expect throws IllegalStateException.
     */
    var label: Int = 0
    val caseId: Int
    /**
     * Holds either a captured input or, in some bodies, a value parked across a suspension (found
     * value, sort, list, iterator) so the resumed step can read it back.
     */
    var savedValue: Any? = null
    /**
     * Captured input of the selected body, fixed at construction.
     */
    val arguments: Any?

    constructor(caseId: Int, completion: Continuation<Any?>?, savedValue: Any?, arguments: Any?) : super(2, completion) {
        this.caseId = caseId
        this.savedValue = savedValue
        this.arguments = arguments
    }

    /**
     * Builds case 27. The manager goes into savedValue and the callback into arguments, and the
     * callback must also be an fm.i_2.
     */
    constructor(manager: AccountManager, invoker: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = 27
        this.savedValue = manager
        this.arguments = invoker
    }

    /**
     * Leaves savedValue null. create fills it afterwards for the cases that take the invocation
     * value.
     */
    constructor(completion: Continuation<Any?>?, arg: Any?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    /**
     * Same as the constructor above with the first two parameters swapped. create uses both forms.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    /**
     * Builds a copy of the request in savedValue with settings filled from painter. It then awaits
     * the load on the loader held by painter.o_2 and maps the result.
     */
    private fun loadImage(result: Any?): Any? {
        val painter = arguments as q0.k_2
        val suspended = COROUTINE_SUSPENDED
        var current = result
        when (label) {
            0 -> {
                throwOnFailure(current)
                val request = savedValue as a1.k_2
                val imageLoader = painter.o_2.value as p0.f_2
                val builder = a1.k_2.a(request)
                builder.d = z1_2(painter, 10)
                builder.f()
                // request.C records what was set on the request. Only entries left null get
                // defaults from painter here.
                val defined = request.C
                if (defined.a == null) {
                    builder.t = pk.a_2(painter, 3)
                    builder.f()
                }
                if (defined.b == null) {
                    val contentScale: ContentScale = painter.j
                    // ContentScale.Fit and Inside map to FIT. Every other scale, including Crop
                    // and FillBounds, maps to FILL.
                    builder.u = if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) b1.g_2.FILL else b1.g_2.FIT
                }
                // Anything other than an explicit EXACT becomes INEXACT.
                if (defined.d != b1.d_2.EXACT) {
                    builder.g = b1.d_2.INEXACT
                }
                val newRequest = builder.a()
                label = 1
                current = (imageLoader as p0.k_2).c(newRequest, this)
                if (current === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(current)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val imageResult = current as a1.l_2
        // a1.t_2 and a1.f_2 are the only result kinds handled. Any other subtype throws aj.c().
        if (imageResult is a1.t_2) {
            return q0.g_2(painter.a(imageResult.a), imageResult)
        }
        if (imageResult !is a1.f_2) {
            throw NoWhenBranchMatchedException()
        }
        val drawable: Drawable? = imageResult.a
        // A null drawable is passed on as null instead of going through painter.a.
        return q0.e_2(if (drawable != null) painter.a(drawable) else null, imageResult)
    }

    /**
     * Sends add or remove analytics for the item, named after the hosting screen, then applies the
     * change to the cart on gn.d_2.a.
     */
    private fun trackItemEvent(result: Any?): Any? {
        val fragment = arguments as BaseItemsSection
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val item = savedValue as Item
                // The checks run in this order and the first matching fragment type wins. A type
                // that matches two of them is logged only under the earlier one.
                if (fragment is SeasonalDetailFragment) {
                    // BUY and INC are reported through AnUtils.a, and DEC and REMOVE through
                    // AnUtils.f. Other events log nothing.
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
                    // a per-screen n2.a_2 value. Ordinal 0 and any later ordinal log nothing. The
                    // ordinal branches below follow the same pattern.
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.trackEvent(n2.a_2.M)
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        2 -> {
                            AnUtils.trackEvent(n2.a_2.E)
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        3 -> {
                            AnUtils.trackEvent(n2.a_2.E)
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        4 -> {
                            AnUtils.trackEvent(n2.a_2.U)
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
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(n2.a_2.H)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(n2.a_2.z)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(n2.a_2.z)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsList")
                            AnUtils.trackEvent(n2.a_2.P)
                        }
                    }
                } else if (fragment is ItemDetailsFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(n2.a_2.I)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(n2.a_2.A)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(n2.a_2.A)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.trackEvent(n2.a_2.Q)
                        }
                    }
                } else if (fragment is app.items2.ItemsFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(n2.a_2.L)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(n2.a_2.D)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(n2.a_2.D)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.trackEvent(n2.a_2.T)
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
                            AnUtils.trackEvent(n2.a_2.G)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(n2.a_2.y)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(n2.a_2.y)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ScanItems")
                            AnUtils.trackEvent(n2.a_2.O)
                        }
                    }
                } else if (fragment is SearchResultFragment) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(n2.a_2.K)
                        }
                        2 -> {
                            AnUtils.addCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(n2.a_2.C)
                        }
                        3 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(n2.a_2.C)
                        }
                        4 -> {
                            AnUtils.removeCartItem(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.trackEvent(n2.a_2.S)
                        }
                    }
                } else if (fragment is SpecialDetailsFragment) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.addCartItem(fragment.requireContext(), item, "SpecialDetail")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.removeCartItem(fragment.requireContext(), item, "SpecialDetail")
                        else -> {}
                    }
                }
                // The cart update runs whether or not any branch above matched.
                val repository = fragment.sectionViewModel()
                val cartFlow = fragment.viewModelLazy.value.key
                label = 1
                if (suspend { withContext(Dispatchers.IO) { repository.addItemAction(item, cartFlow) } }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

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
     * Backs case 23. It has the same shape as case 20, but reads the flow from sk.b_2.b and builds
     * the collector with 1 instead of 0.
     */
    private fun startCollecting(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(result)
            // Resuming at label 1 would mean the collection returned, which this body does not
            // allow.
            throw NoWhenBranchMatchedException()
        }
        throwOnFailure(result)
        val flow = (savedValue as sk.b_2).b
        val collector = rk.e_2(arguments as rk.g_2, 1)
        label = 1
        // Collecting this flow never completes normally.
        suspend { (flow as Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(this)
        return suspended
    }

    /**
     * Shows the busy state, asks for location permissions, then reads a location from whichever
     * location service is present. A location goes to activity.F(). Anything else falls back to
     * activity.C().
     */
    private fun requestLocation(result: Any?): Any? {
        val activity = arguments as LocationCityActivity
        val suspended = COROUTINE_SUSPENDED
        var current = result
        var location: Location? = null

        // Errors are only printed, and when the error carries a resolution it is launched through
        // activity.o. The location stays null, so the fallback still runs.
        fun onLocationError(error: Throwable) {
            error.printStackTrace()
            if (error is ResolvableApiException) {
                val intentSender: IntentSender = error.getResolution().getIntentSender()
                val request = IntentSenderRequest.Builder(intentSender).build()
                activity.intentSenderLauncher.launch(request)
            }
        }

        // Label 2 is the resume after the provider call. Its result or failure is handled the same
        // way as the non-suspended path below.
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
                val binding = activity.viewBinding
                binding.guessLabel.setText("Выберите ваш город")
                val button: AppCompatButton = binding.buttonTop
                button.setText("Выбрать")
                // 8 is View.GONE and 0 is View.VISIBLE.
                binding.guessedCityName.visibility = 8
                binding.guessLabel.visibility = 0
                button.visibility = 0
                binding.buttonBottom.visibility = 8
                activity.setLoading(false)
                return Unit
            }
            try {
                // label is set before the call so that a suspension inside either branch resumes
                // at 2.
                label = 2
                // 0 from checkSelfPermission means granted. Either the coarse or the fine grant is
                // enough.
                current = if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                ) {
                    val availability = GoogleApiAvailability.getInstance()
                    // Play services win when both services are present. With neither, there is no
                    // provider and the result is null.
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
                if (current === suspended) {
                    return suspended
                }
                location = current as Location?
            } catch (error: Throwable) {
                onLocationError(error)
            }
        }
        if (location != null) {
            activity.viewModel.sortChannel.tryEmit(location)
        } else {
            activity.showGuessFailed()
        }
        return Unit
    }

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
        // d is signalled only after repository.a has stored the city.
        viewModel.selectionChannel.tryEmit(Unit)
        return Unit
    }

    private fun applyCityChange(result: Any?): Any? {
        val viewModel = savedValue as w2.n_2
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val repository = viewModel.a
                val city = arguments as City
                label = 1
                if (repository.a(city, this) === suspended) {
                    return suspended
                }
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // d is signalled only after repository.a has stored the city.
        viewModel.d.a(Unit)
        return Unit
    }

    /**
     * Looks up the app account, asks AccountManager for its token, then passes the token or null
     * to the callback exactly once.
     */
    private fun fetchAuthToken(result: Any?): Any? {
        val accountManager = savedValue as AccountManager
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                // getAccountsByType already filters by type. The loop takes the first account and
                // leaves null for an empty array.
                val accountsByType: Array<Account> = accountManager.getAccountsByType("com.cyroren.pz.account")
                var account: Account? = null
                for (candidate in accountsByType) {
                    if (candidate.type == "com.cyroren.pz.account") {
                        account = candidate
                        break
                    }
                }
                val token: String? = if (account != null) {
                    try {
                        // This call blocks the calling thread, so this body must not run on the
                        // main thread. Passing true lets AccountManager notify the user when
                        // authentication fails.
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
                // An empty token is passed on as null, so the callback only ever sees null or a
                // non-empty string.
                val nonEmptyToken = if (token != null && token.length != 0) token else null
                label = 1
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
     * Collects search results for the query into the view model until the flow ends.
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
     * ignore it. Any caseId above 28 builds case 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (caseId) {
            0 -> MultiStepTask(0, completion, savedValue as ItemAvailabilityViewModel, arguments as FavoriteStore)
            1 -> MultiStepTask(arguments as String, completion, 1).also { it.savedValue = value }
            2 -> MultiStepTask(arguments as String, completion, 2)
            3 -> MultiStepTask(completion, arguments as ItemAvailabilityMapFragment, 3).also { it.savedValue = value }
            4 -> MultiStepTask(arguments as CheckOrderFragment, completion, 4).also { it.savedValue = value }
            5 -> MultiStepTask(5, completion, savedValue as OrderCheckViewModel, arguments as FavoriteStore)
            6 -> MultiStepTask(6, completion, savedValue as lj.c, arguments as Context)
            7 -> MultiStepTask(7, completion, savedValue as String, arguments as ll.a_2)
            8 -> MultiStepTask(8, completion, savedValue as String, arguments as SearchFilters)
            9 -> MultiStepTask(completion, arguments as CheckOrderMapFragment, 9).also { it.savedValue = value }
            10 -> MultiStepTask(10, completion, savedValue as StoresViewModel, arguments as FavoriteStore)
            11 -> MultiStepTask(11, completion, savedValue as OrderDetailsViewModel, arguments as String)
            12 -> MultiStepTask(arguments as OrderDetailsViewModel, completion, 12)
            13 -> MultiStepTask(13, completion, savedValue as OrderDetailsFragment, arguments as PaymentResult)
            14 -> MultiStepTask(14, completion, savedValue as PinMapFragment<*>, arguments as MapItem)
            15 -> MultiStepTask(arguments as StoresMapFragment, completion, 15).also { it.savedValue = value }
            16 -> MultiStepTask(arguments as un.b_2, completion, 16)
            17 -> MultiStepTask(arguments as AsyncImagePainter, completion, 17).also { it.savedValue = value }
            18 -> MultiStepTask(18, completion, savedValue as Animatable<*, *>, arguments as Function1<*, *>)
            19 -> MultiStepTask(19, completion, savedValue as r2.i_2, arguments as Item)
            20 -> MultiStepTask(20, completion, savedValue as rk.f_2, arguments as rk.g_2)
            21 -> MultiStepTask(arguments as BaseItemsSection, completion, 21).also { it.savedValue = value }
            22 -> MultiStepTask(22, completion, savedValue as BaseItemsSection, arguments as Item)
            23 -> MultiStepTask(23, completion, savedValue as sk.b_2, arguments as rk.g_2)
            24 -> MultiStepTask(completion, arguments as LocationCityActivity, 24).also { it.savedValue = value }
            25 -> MultiStepTask(25, completion, savedValue as CityGuessViewModel, arguments as City)
            26 -> MultiStepTask(26, completion, savedValue as w2.n_2, arguments as City)
            27 -> MultiStepTask(savedValue as AccountManager, arguments as Function2<*, *, *>, completion)
            28 -> MultiStepTask(28, completion, savedValue as PromoViewModel, arguments as String)
            else -> MultiStepTask(29, completion, savedValue as yb.m_2, arguments as CoroutineContext)
        }
    }

    /**
     * Cases 20 and 23 never finish their collection normally, so their step result is dropped and
     * the caller is always told the body suspended.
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
     * Runs one step of the body chosen by caseId. It returns COROUTINE_SUSPENDED while a
     * suspending call is pending, otherwise the body's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = invokeStep(result.value)

    /** R8's ResultKt.throwOnFailure over a raw step result: a failure is rethrown. */
    private fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()

    private fun invokeStep(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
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
                // The count from storeRepository.c is reported with the store name and the
                // "availability" source. Cases 5 and 10 do the same with their own source names.
                logMapMarkPosAsFavorite((current as List<*>).size, store.storeName, "availability")
                return Unit
            }
            1 -> {
                // Labels 0 and 1 are the only valid states for this body.
                val state = label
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
                    // Created once under the class lock. The second read inside the lock stops two
                    // threads from both creating an instance.
                    val conversationStore: ConversationStore = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                    }
                    val list = ArrayList<Any?>()
                    val conversationList = userConversations.conversations
                    // A null or empty conversation list still reaches conversationStore.h, as an
                    // empty list.
                    if (conversationList != null && !conversationList.isEmpty()) {
                        list.addAll(conversationList)
                    }
                    val meta: MetaConversation? = userConversations.meta
                    if (meta != null) {
                        val nextAfter = meta.nextAfter
                        // The stored cursor is overwritten only when the response carries a new
                        // one.
                        if (nextAfter != null) {
                            conversationStore.nextAfter = nextAfter
                        }
                    }
                    for (element in list) {
                        val conversation = element as DataConversation
                        try {
                            // Each conversation keeps a JSON copy of itself. A failure here goes
                            // to zg.b_2.d and the loop goes on.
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
            2 -> {
                var current = result
                val found: zn.a_2
                if (label == 2) {
                    // Resume after zm.z.m(2000L). The found value was parked in savedValue before
                    // that call.
                    found = savedValue as zn.a_2
                    throwOnFailure(current)
                } else {
                    when (label) {
                        0 -> {
                            throwOnFailure(current)
                            label = 1
                            current = suspend { withContext(Dispatchers.IO, a1.w(arguments as String, null, 24) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> throwOnFailure(current)
                        // Label 3 is the resume after lk.e_2.a, and nothing follows it.
                        3 -> {
                            throwOnFailure(current)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A null lookup result ends the body without suspending on zm.z.m or calling
                    // lk.e_2.a.
                    found = (current as zn.a_2?) ?: return Unit
                    savedValue = found
                    label = 2
                    if (suspend { delay(2000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Cleared before the final call so this instance no longer holds the value.
                savedValue = null
                label = 3
                if (lk.e_2.a(found, this) === suspended) {
                    return suspended
                }
                return Unit
            }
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
            4 -> {
                val fragment = arguments as CheckOrderFragment
                var current = result
                val sort: OrderCheckSort
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        sort = savedValue as OrderCheckSort
                        // Only DISTANCE needs location access. Any other sort is stored under
                        // "sort" at once and the body ends.
                        if (sort != OrderCheckSort.DISTANCE) {
                            val viewModel = fragment.viewModel
                            viewModel.savedStateHandle.set("sort", sort)
                            return Unit
                        }
                        label = 1
                        val activity: FragmentActivity = fragment.requireActivity()
                        current = suspend { PermissionRequester(activity).request(
                            arrayOf(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"
                            ),
                        ) }.startCoroutineUninterceptedOrReturn(
                            this
                        )
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        // The sort is read back from savedValue because locals do not survive the
                        // suspension.
                        sort = savedValue as OrderCheckSort
                        throwOnFailure(current)
                    }
                    2 -> {
                        throwOnFailure(current)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                @Suppress("UNCHECKED_CAST")
                val permissionResults = current as List<PermissionRequester.Result>
                if (isGranted(permissionResults)) {
                    val action = an.d_2(9, fragment, sort)
                    // Cleared before fragment.y, since the sort is already captured in action.
                    savedValue = null
                    label = 2
                    if (suspend { fragment.fetchLocation(action) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    // The settings dialog is shown only when every result is an m8.c.
                    if (permissionResults.any { !it.isPermanentlyDenied }) {
                        return Unit
                    }
                    // An empty result list also reaches this dialog, because any() over no
                    // elements is false.
                    val activity = fragment.requireActivity()
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(fragment.getString(R.string.title_location_permission))
                        .setMessage(fragment.getString(R.string.text_location_permission))
                        .setNegativeButton(R.string.button_cancel, b5.d_2(10))
                        .setPositiveButton(R.string.button_goto_settings, a3.j_2(fragment, 3))
                        .show()
                }
                return Unit
            }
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
            6 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // Room emits again whenever the popupdbentity table changes, so this
                        // collection lasts as long as the coroutine does.
                        val popupFlow = createFlow(
                            lg.d_2.n().b().h().b as CarrotSdkDB_Impl,
                            false,
                            arrayOf("popupdbentity"),
                            pn.l_2(14)
                        )
                        val mappedFlow = b4.r_2(popupFlow, 4)
                        val backgroundFlow = mappedFlow.flowOn(Dispatchers.IO)
                        val collector = b6.m_2(11, savedValue as lj.c, arguments as Context)
                        label = 1
                        if (suspend { backgroundFlow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                var current = result
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        try {
                            label = 1
                            current = suspend { ck.p_2.b.first() }.startCoroutineUninterceptedOrReturn(this)
                            if (current === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            return Unit
                        }
                    }
                    1 -> try {
                        throwOnFailure(current)
                    } catch (error: Throwable) {
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The listener is called only when the fetched string equals savedValue. A
                    // failed fetch or a failing listener ends the body quietly.
                    if ((current as String) == (savedValue as String)) {
                        val listener = (arguments as ll.a_2).e as ml.c?
                        listener?.e()
                    }
                } catch (ignored: Throwable) {
                }
                return Unit
            }
            8 -> {
                val checker = arguments as SearchFilters
                val screenName = savedValue as String
                val state = label
                // Labels 0 to 3 mean: start, after k5.l_2(3).r, after fetching conditions, and
                // after sending the matches.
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
                        if (k5.l_2(3).r(screenName, this) === suspended) {
                            return suspended
                        }
                    } else {
                        throwOnFailure(current)
                    }
                    // Each stage runs only if the resume point has not passed it. Resuming at 2
                    // skips the fetch and goes straight to matching.
                    if (state <= 1) {
                        label = 2
                        current = k4.b_2(3).d(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 2) {
                        // Conditions of any other type land in neither list and are ignored.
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
                        // Locale.ROOT keeps lowercasing independent of the device locale, where
                        // some letters lowercase differently.
                        val locale = Locale.ROOT
                        val includedMatches = SearchFilters.matchingValues(included, screenName.lowercase(locale))
                        val matched = SearchFilters.notMatchingValues(excluded, screenName.lowercase(locale)) + includedMatches
                        // Nothing is sent when no condition matches.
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
                    val meta: Meta? = (current as NetworkResponse<*>).meta
                    val status: Int? = meta?.status
                    // Logs the status of the send, or "null" when the response has no meta.
                    AppLogger.debug("SEND_TRIGGER", status.toString())
                } catch (error: Throwable) {
                    // A failure in any stage is logged and the body still returns Unit.
                    DescriptorFactory.logMessage("SEND_TRIGGER", "error trackScreen: $error")
                }
                return Unit
            }
            9 -> {
                val fragment = arguments as CheckOrderMapFragment
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // The scope is the invocation value, read back from savedValue after the
                        // suspension.
                        scope = savedValue as CoroutineScope
                        label = 1
                        if (suspend { fragment.setupMap() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = savedValue as CoroutineScope
                        throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val firstFlow = fragment.viewModel.storesResource
                // The three flows start in scope only after fragment.D has completed, so none of
                // them runs before it.
                SwitchFlow(firstFlow, n4.g_2(fragment, null, 1), 3).launchIn(scope)
                val secondFlow = fragment.viewModel.mapPoints
                SwitchFlow(secondFlow, n4.g_2(fragment, null, 2), 3).launchIn(scope)
                val thirdFlow = fragment.viewModel.selectedAddress
                SwitchFlow(thirdFlow, n4.g_2(fragment, null, 3), 3).launchIn(scope)
                return Unit
            }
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
            11 -> {
                val viewModel = savedValue as OrderDetailsViewModel
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // Without loaded order data nothing is sent.
                        val data = (viewModel.resourceChannel.value as Resource<*>).data as Order?
                        if (data != null) {
                            val id = data.id
                            val text = arguments as String
                            val repository = viewModel.ordersRepository
                            val updates = j4_2(id, text, repository).d()
                            val collector = o4.f_2(viewModel, 0)
                            label = 1
                            if (suspend { updates.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                val viewModel = arguments as OrderDetailsViewModel
                var current = result
                when (label) {
                    0 -> {
                        throwOnFailure(current)
                        val data = (viewModel.resourceFlow.value as Resource<*>).data as Order?
                        val items: List<OrderItem>? = data?.items
                        // With no items, d gets true and no repository call is made.
                        if (items == null) {
                            viewModel.d.a(true)
                            return Unit
                        }
                        val repository = viewModel.ordersRepository
                        label = 1
                        current = suspend { repository.checkItemsAvailability(items) }.startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(current)
                    2 -> {
                        throwOnFailure(current)
                        viewModel.d.a(true)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = current as Pair<*, *>
                val success = outcome.first as Boolean
                // A non-null message id goes to e, and success is then not reported. Otherwise d
                // receives success.
                val errorMessage = outcome.second as Int?
                if (errorMessage != null) {
                    viewModel.e.a(Pair(errorMessage, null))
                } else {
                    viewModel.d.a(success)
                }
                // Once viewModel.b.k finishes, d always receives true, after whatever value was
                // set above.
                label = 2
                if (suspend { viewModel.itemsRepository.uploadCartChanges(true) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                viewModel.d.a(true)
                return Unit
            }
            13 -> {
                val fragment = savedValue as OrderDetailsFragment
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        val paymentResult = arguments as PaymentResult
                        // With no dispatch needed and the view already RESUMED, the handling runs
                        // inline. Otherwise it waits inside suspendWithStateAtLeastUnchecked with
                        // the same block.
                        val state = Lifecycle.State.RESUMED
                        val dispatcher = Dispatchers.Main.immediate
                        val dispatchNeeded = dispatcher.isDispatchNeeded(context)
                        if (!dispatchNeeded) {
                            // A destroyed view lifecycle throws instead of waiting, because it can
                            // never reach RESUMED.
                            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                                throw LifecycleDestroyedException()
                            }
                            if (lifecycle.currentState.compareTo(state) >= 0) {
                                // These two calls run for every payment result before the result
                                // is inspected.
                                fragment.getStatusAdapter().hide()
                                fragment.reloadOrder()
                                // Success, Processing and Cancel show nothing, and Error shows a
                                // message. Any other subtype throws aj.c().
                                if (paymentResult !is PaymentResult.Success) {
                                    if (paymentResult is PaymentResult.Error) {
                                        val context = fragment.requireContext()
                                        val message = fragment.getString(R.string.message_order_payment_error)
                                        UiUtils.showMessageDialog(context, message)
                                    } else if (paymentResult !is PaymentResult.Processing && paymentResult !is PaymentResult.Cancel) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                                return Unit
                            }
                        }
                        val block = PaymentResultHandler(fragment, paymentResult)
                        label = 1
                        if (suspend {
                                lifecycle.suspendWithStateAtLeastUnchecked(state, dispatchNeeded, dispatcher, block)
                            }.startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val store = arguments as MapItem
                val fragment = savedValue as PinMapFragment<MapItem>
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // The marker is stored in fragment.f before fragment.H receives it.
                        val marker = PinHolder(store, false)
                        fragment.clearSelection()
                        fragment.selectedPin = marker
                        marker.selected = true
                        fragment.refreshPinIcon(marker)
                        fragment.selectPin(store)
                        // state is written only when it differs, so an unchanged value is not set
                        // again.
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
                val point: GeoPoint? = store.point
                // A store without a point skips the final E call.
                if (point != null) {
                    fragment.moveCamera(point, 17.0F)
                }
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val resource = savedValue as Resource<*>
                        val fragment = arguments as StoresMapFragment
                        label = 1
                        if (suspend { fragment.applyStoreResult(resource as Resource<List<Store>>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                val state = label
                if (state < 0 || state > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    throwOnFailure(result)
                }
                var current = result
                try {
                    val iterator: Iterator<*>
                    // Label 3 resumes inside the loop. The iterator parked in savedValue continues
                    // from the next element, and a failure of the step that suspended is logged
                    // rather than rethrown.
                    if (state == 3) {
                        iterator = savedValue as Iterator<*>
                        try {
                            throwOnFailure(current)
                        } catch (error: Throwable) {
                            DescriptorFactory.logMessage("InitCoordinator", error.toString())
                        }
                    } else {
                        val items: List<*>
                        if (state == 2) {
                            items = savedValue as List<*>
                            throwOnFailure(current)
                        } else {
                            if (state == 0) {
                                label = 1
                                current = p.a_2.a(arguments as un.b_2, this)
                                if (current === suspended) {
                                    return suspended
                                }
                            } else {
                                throwOnFailure(current)
                            }
                            // A null list is replaced by zl.z.a.
                            items = (current as List<*>?) ?: emptyList<Any?>()
                            // The list is parked so that label 2 can build the iterator after
                            // zm.z.m(2000L) returns.
                            savedValue = items
                            label = 2
                            if (suspend { delay(2000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                        iterator = items.iterator()
                    }
                    // A failure for one element is logged and the rest are still handled.
                    while (iterator.hasNext()) {
                        val element = iterator.next() as io.jaldafen.android.data.network.wss_responses.k_2
                        try {
                            // The iterator is parked before each call, so a resume at label 3
                            // continues with the next element instead of starting over.
                            savedValue = iterator
                            label = 3
                            MathUtils.showPopUpMessage(element)
                            if (element === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            DescriptorFactory.logMessage("InitCoordinator", error.toString())
                        }
                    }
                } catch (error: Throwable) {
                    DescriptorFactory.logMessage("InitCoordinator", error.toString())
                }
                return Unit
            }
            17 -> return loadImage(result)
            18 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val animatable = savedValue as Animatable<*, *>
                        // snapshotFlow emits again whenever snapshot state read inside the block
                        // changes.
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
            19 -> {
                val fragment = savedValue as r2.i_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val repository = fragment.r()
                        val item = arguments as Item
                        val cartFlow = fragment.p().a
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
            20 -> {
                // Resuming at label 1 would mean the collection returned, so it throws aj.c().
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                    throw NoWhenBranchMatchedException()
                }
                throwOnFailure(result)
                val flow = (savedValue as rk.f_2).a
                val target = arguments as rk.g_2
                val collector = rk.e_2(target, 0)
                label = 1
                // Collecting this flow never completes normally.
                suspend { (flow as Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                return suspended
            }
            21 -> return trackItemEvent(result)
            22 -> return updateCartItem(result)
            23 -> return startCollecting(result)
            24 -> return requestLocation(result)
            25 -> return applyCity(result)
            26 -> return applyCityChange(result)
            27 -> return fetchAuthToken(result)
            28 -> return observeSearchResults(result)
            else -> {
                // Starts lifecycle listening only when at least one subscriber reports a.b() as
                // true and the settings allow it.
                val sessions = savedValue as yb.m_2
                val settings = sessions.b
                var current = result
                if (label == 2) {
                    throwOnFailure(current)
                } else {
                    when (label) {
                        0 -> {
                            throwOnFailure(current)
                            label = 1
                            current = zb.c.a.b(this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> throwOnFailure(current)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val subscribers = (current as Map<*, *>).values
                    // An empty map and a map with no active subscriber both stop with the same log
                    // line.
                    if (subscribers.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    var anyActive = false
                    for (subscriber in subscribers) {
                        if ((subscriber as ua.j_2).a.b()) {
                            anyActive = true
                            break
                        }
                    }
                    if (!anyActive) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    // settings.b runs before the flag is read, so the read below sees its outcome.
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                }
                // settings.a is checked first and settings.b is the fallback. With neither set,
                // the SDK counts as enabled.
                var enabledFlag: Boolean? = settings.a.g()
                if (enabledFlag == null) {
                    enabledFlag = settings.b.a()
                }
                val enabled: Boolean = enabledFlag ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val sessionContext = arguments as CoroutineContext
                    val client = ub.q_2(sessionContext)
                    val binder = ja.g_2.c().b(o0_2::class.java) as o0_2
                    val handler = com.huawei.location.lite.common.report.b_2(sessionContext)
                    val messenger = Messenger(handler)
                    val connection = client.e as ss.d_2
                    val binderImpl = binder as yb.p0_2
                    val app = binderImpl.a
                    app.a()
                    val applicationContext: Context = app.a.getApplicationContext()
                    val intent = Intent(applicationContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The action carries this process id. The messenger under
                    // "ClientCallbackMessenger" lets the service reach handler.
                    intent.setAction(android.os.Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    applicationContext.bindService(intent, connection, 65)
                    // The client is stored before the pending check so that the call below goes to
                    // it.
                    q0_2.c = client
                    // The pending flag is consumed once: it is cleared and client.O(1) is sent.
                    if (q0_2.b) {
                        q0_2.b = false
                        client.O(1)
                    }
                    val firebaseApp = sessions.a
                    val listener = y9.a_2(5)
                    firebaseApp.a()
                    // Preconditions.checkNotNull throws NullPointerException for a null listener
                    // before it is added.
                    Preconditions.checkNotNull(listener)
                    firebaseApp.j.add(listener)
                }
                return Unit
            }
        }
    }
}
