package app.availability

import app.checkout.j0_2
import app.checkout.p0_2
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
import androidx.lifecycle.WithLifecycleStateKt
import androidx.room.coroutines.FlowUtil
import app.ui.search.h0
import app.session.k1_2
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.CustomEventsKt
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
import app.data2.v0_2
import app.home2.n0_2
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation
import app.binding.x_2
import app.checkout2.d0_2
import app.itemdetails.z
import app.device.z1_2
import ui.order_details.c0_2
import ru.alneria.sdk.coordinates.GeoPoint
import spay.sdk.api.PaymentResult
import app.datastore.recovery.o0_2
import app.datastore.recovery.q0_2
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several suspend lambdas: [caseId] selects the body,
 * [label] records the suspension point to resume from.
 */
class MultiStepTask : fm.i_2, nm.e_2 {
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

    constructor(caseId: Int, completion: dm.c?, savedValue: Any?, arguments: Any?) : super(2, completion) {
        this.caseId = caseId
        this.savedValue = savedValue
        this.arguments = arguments
    }

    /**
     * Builds case 27. The manager goes into savedValue and the callback into arguments, and the
     * callback must also be an fm.i_2.
     */
    constructor(manager: AccountManager, invoker: nm.e_2, completion: dm.c?) : super(2, completion) {
        this.caseId = 27
        this.savedValue = manager
        this.arguments = invoker as fm.i_2
    }

    /**
     * Leaves savedValue null. create fills it afterwards for the cases that take the invocation
     * value.
     */
    constructor(completion: dm.c?, arg: Any?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    /**
     * Same as the constructor above with the first two parameters swapped. create uses both forms.
     */
    constructor(arg: Any?, completion: dm.c?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arguments = arg
    }

    /**
     * Builds a copy of the request in savedValue with settings filled from painter. It then awaits
     * the load on the loader held by painter.o_2 and maps the result.
     */
    private fun loadImage(result: Any?): Any? {
        val painter = arguments as q0.k_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        var current = result
        when (label) {
            0 -> {
                zg.b_2.h(current)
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
            1 -> zg.b_2.h(current)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val imageResult = current as a1.l_2
        // a1.t_2 and a1.f_2 are the only result kinds handled. Any other subtype throws aj.c().
        if (imageResult is a1.t_2) {
            return q0.g_2(painter.a(imageResult.a), imageResult)
        }
        if (imageResult !is a1.f_2) {
            throw aj.c()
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
        val fragment = arguments as s3.g_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val item = savedValue as Item
                // The checks run in this order and the first matching fragment type wins. A type
                // that matches two of them is logged only under the earlier one.
                if (fragment is g5.q_2) {
                    // BUY and INC are reported through AnUtils.a, and DEC and REMOVE through
                    // AnUtils.f. Other events log nothing.
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "SeasonalDetail")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "SeasonalDetail")
                        else -> {}
                    }
                } else if (fragment is j4.n_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "OfferSpecialsItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "OfferSpecialsItems")
                        else -> {}
                    }
                } else if (fragment is h5.o) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "SelectionItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "SelectionItems")
                        else -> {}
                    }
                } else if (fragment is w3.k_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "ItemsCart")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "ItemsCart")
                        else -> {}
                    }
                } else if (fragment is z3.m_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "OrderedItems")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "OrderedItems")
                        else -> {}
                    }
                } else if (fragment is m2.k_2) {
                    // Ordinals 1 and 2 go to AnUtils.a, and 3 and 4 to AnUtils.f, each paired with
                    // a per-screen n2.a_2 value. Ordinal 0 and any later ordinal log nothing. The
                    // ordinal branches below follow the same pattern.
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.c(n2.a_2.M)
                            AnUtils.a(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        2 -> {
                            AnUtils.c(n2.a_2.E)
                            AnUtils.a(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        3 -> {
                            AnUtils.c(n2.a_2.E)
                            AnUtils.f(fragment.requireContext(), item, "ItemAnalogList")
                        }
                        4 -> {
                            AnUtils.c(n2.a_2.U)
                            AnUtils.f(fragment.requireContext(), item, "ItemAnalogList")
                        }
                    }
                } else if (fragment is n0_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "Home")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "Home")
                        else -> {}
                    }
                } else if (fragment is r3.n_2) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsList")
                            AnUtils.c(n2.a_2.H)
                        }
                        2 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsList")
                            AnUtils.c(n2.a_2.z)
                        }
                        3 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsList")
                            AnUtils.c(n2.a_2.z)
                        }
                        4 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsList")
                            AnUtils.c(n2.a_2.P)
                        }
                    }
                } else if (fragment is z) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.c(n2.a_2.I)
                        }
                        2 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.c(n2.a_2.A)
                        }
                        3 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.c(n2.a_2.A)
                        }
                        4 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemDetailList")
                            AnUtils.c(n2.a_2.Q)
                        }
                    }
                } else if (fragment is x3.u_2) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.c(n2.a_2.L)
                        }
                        2 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.c(n2.a_2.D)
                        }
                        3 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.c(n2.a_2.D)
                        }
                        4 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsFavoriteList")
                            AnUtils.c(n2.a_2.T)
                        }
                    }
                } else if (fragment is y3.g_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "ItemsNoticeList")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "ItemsNoticeList")
                        else -> {}
                    }
                } else if (fragment is a4.l_2) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.a(fragment.requireContext(), item, "ScanItems")
                            AnUtils.c(n2.a_2.G)
                        }
                        2 -> {
                            AnUtils.a(fragment.requireContext(), item, "ScanItems")
                            AnUtils.c(n2.a_2.y)
                        }
                        3 -> {
                            AnUtils.f(fragment.requireContext(), item, "ScanItems")
                            AnUtils.c(n2.a_2.y)
                        }
                        4 -> {
                            AnUtils.f(fragment.requireContext(), item, "ScanItems")
                            AnUtils.c(n2.a_2.O)
                        }
                    }
                } else if (fragment is h0) {
                    when (item.event.ordinal) {
                        1 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.c(n2.a_2.K)
                        }
                        2 -> {
                            AnUtils.a(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.c(n2.a_2.C)
                        }
                        3 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.c(n2.a_2.C)
                        }
                        4 -> {
                            AnUtils.f(fragment.requireContext(), item, "ItemsSearchList")
                            AnUtils.c(n2.a_2.S)
                        }
                    }
                } else if (fragment is x_2) {
                    when (item.event) {
                        Item.Event.BUY, Item.Event.INC -> AnUtils.a(fragment.requireContext(), item, "SpecialDetail")
                        Item.Event.DEC, Item.Event.REMOVE -> AnUtils.f(fragment.requireContext(), item, "SpecialDetail")
                        else -> {}
                    }
                }
                // The cart update runs whether or not any branch above matched.
                val repository = fragment.F()
                val cartFlow = (fragment.g.value as s3.o).a
                label = 1
                if (zm.z.N(gn.d_2.a, s3.k_2(repository, item, cartFlow, null, 0), this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun updateCartItem(result: Any?): Any? {
        val fragment = savedValue as s3.g_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val repository = fragment.F()
                val item = arguments as Item
                val cartFlow = (fragment.g.value as s3.o).a
                label = 1
                if (repository.d(item, cartFlow, this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Backs case 23. It has the same shape as case 20, but reads the flow from sk.b_2.b and builds
     * the collector with 1 instead of 0.
     */
    private fun startCollecting(result: Any?): Any? {
        val suspended = em.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            zg.b_2.h(result)
            // Resuming at label 1 would mean the collection returned, which this body does not
            // allow.
            throw aj.c()
        }
        zg.b_2.h(result)
        val flow = (savedValue as sk.b_2).b
        val collector = rk.e_2(arguments as rk.g_2, 1)
        label = 1
        // Collecting this flow never completes normally.
        k1_2.l(flow, collector, this)
        return suspended
    }

    /**
     * Shows the busy state, asks for location permissions, then reads a location from whichever
     * location service is present. A location goes to activity.F(). Anything else falls back to
     * activity.C().
     */
    private fun requestLocation(result: Any?): Any? {
        val activity = arguments as LocationCityActivity
        val suspended = em.a_2.COROUTINE_SUSPENDED
        var current = result
        var location: Location? = null

        // Errors are only printed, and when the error carries a resolution it is launched through
        // activity.o. The location stays null, so the fallback still runs.
        fun onLocationError(error: Throwable) {
            error.printStackTrace()
            if (error is ResolvableApiException) {
                val intentSender: IntentSender = error.getResolution().getIntentSender()
                val request = IntentSenderRequest.Builder(intentSender).build()
                activity.o.launch(request)
            }
        }

        // Label 2 is the resume after the provider call. Its result or failure is handled the same
        // way as the non-suspended path below.
        if (label == 2) {
            try {
                zg.b_2.h(current)
                location = current as Location?
            } catch (error: Throwable) {
                onLocationError(error)
            }
        } else {
            when (label) {
                0 -> {
                    zg.b_2.h(current)
                    activity.G(true)
                    val permissionRequester = a.a_2(activity)
                    val permissions = arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                    label = 1
                    current = permissionRequester.s(permissions, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                1 -> zg.b_2.h(current)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            @Suppress("UNCHECKED_CAST")
            if (!og.c.g(current as List<m8.f_2>)) {
                val binding = activity.E()
                binding.e.setText("Выберите ваш город")
                val button: AppCompatButton = binding.c
                button.setText("Выбрать")
                // 8 is View.GONE and 0 is View.VISIBLE.
                binding.d.visibility = 8
                binding.e.visibility = 0
                button.visibility = 0
                binding.b.visibility = 8
                activity.G(false)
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
                        a7.n_2(activity, 1, false)
                    } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == 0) {
                        a7.n_2(activity, 2, false)
                    } else {
                        null
                    }
                    provider?.f(this)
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
            activity.F().b.a(location)
        } else {
            activity.C()
        }
        return Unit
    }

    private fun applyCity(result: Any?): Any? {
        val viewModel = savedValue as v2.i_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val repository = viewModel.a
                val city = arguments as City
                label = 1
                if (repository.a(city, this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // d is signalled only after repository.a has stored the city.
        viewModel.d.a(Unit)
        return Unit
    }

    private fun applyCityChange(result: Any?): Any? {
        val viewModel = savedValue as w2.n_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val repository = viewModel.a
                val city = arguments as City
                label = 1
                if (repository.a(city, this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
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
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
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
                val callback = arguments as fm.i_2
                // An empty token is passed on as null, so the callback only ever sees null or a
                // non-empty string.
                val nonEmptyToken = if (token != null && token.length != 0) token else null
                label = 1
                if ((callback as nm.e_2).invoke(nonEmptyToken, this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Collects search results for the query into the view model until the flow ends.
     */
    private fun observeSearchResults(result: Any?): Any? {
        val viewModel = savedValue as y4.d_2
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val repository = viewModel.a
                val query = arguments as String
                val flow = v0_2(7, repository, query).d()
                val collector = s3.a_2(viewModel, 9)
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> zg.b_2.h(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh instance for one run, carrying caseId and the captured values. For cases 1,
     * 3, 4, 9, 15, 17, 21 and 24 the invocation value becomes savedValue. Cases 2, 12 and 16
     * ignore it. Any caseId above 28 builds case 29.
     */
    override fun create(value: Any?, completion: dm.c): dm.c {
        return when (caseId) {
            0 -> MultiStepTask(0, completion, savedValue as u_2, arguments as FavoriteStore)
            1 -> MultiStepTask(arguments as String, completion, 1).also { it.savedValue = value }
            2 -> MultiStepTask(arguments as String, completion, 2)
            3 -> MultiStepTask(completion, arguments as l3.j_2, 3).also { it.savedValue = value }
            4 -> MultiStepTask(arguments as l4.w, completion, 4).also { it.savedValue = value }
            5 -> MultiStepTask(5, completion, savedValue as d0_2, arguments as FavoriteStore)
            6 -> MultiStepTask(6, completion, savedValue as lj.c, arguments as Context)
            7 -> MultiStepTask(7, completion, savedValue as String, arguments as ll.a_2)
            8 -> MultiStepTask(8, completion, savedValue as String, arguments as mk.c)
            9 -> MultiStepTask(completion, arguments as n4.i_2, 9).also { it.savedValue = value }
            10 -> MultiStepTask(10, completion, savedValue as n5.q_2, arguments as FavoriteStore)
            11 -> MultiStepTask(11, completion, savedValue as o4.h_2, arguments as String)
            12 -> MultiStepTask(arguments as o4.h_2, completion, 12)
            13 -> MultiStepTask(13, completion, savedValue as c0_2, arguments as PaymentResult)
            14 -> MultiStepTask(14, completion, savedValue as p5.i_2, arguments as e6.f_2)
            15 -> MultiStepTask(arguments as p5.q_2, completion, 15).also { it.savedValue = value }
            16 -> MultiStepTask(arguments as un.b_2, completion, 16)
            17 -> MultiStepTask(arguments as q0.k_2, completion, 17).also { it.savedValue = value }
            18 -> MultiStepTask(18, completion, savedValue as Animatable<*, *>, arguments as nm.c)
            19 -> MultiStepTask(19, completion, savedValue as r2.i_2, arguments as Item)
            20 -> MultiStepTask(20, completion, savedValue as rk.f_2, arguments as rk.g_2)
            21 -> MultiStepTask(arguments as s3.g_2, completion, 21).also { it.savedValue = value }
            22 -> MultiStepTask(22, completion, savedValue as s3.g_2, arguments as Item)
            23 -> MultiStepTask(23, completion, savedValue as sk.b_2, arguments as rk.g_2)
            24 -> MultiStepTask(completion, arguments as LocationCityActivity, 24).also { it.savedValue = value }
            25 -> MultiStepTask(25, completion, savedValue as v2.i_2, arguments as City)
            26 -> MultiStepTask(26, completion, savedValue as w2.n_2, arguments as City)
            27 -> MultiStepTask(savedValue as AccountManager, arguments as nm.e_2, completion)
            28 -> MultiStepTask(28, completion, savedValue as y4.d_2, arguments as String)
            else -> MultiStepTask(29, completion, savedValue as yb.m_2, arguments as dm.h_2)
        }
    }

    /**
     * Cases 20 and 23 never finish their collection normally, so their step result is dropped and
     * the caller is always told the body suspended.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseId) {
            20, 23 -> {
                (create(value, completion as dm.c) as MultiStepTask).invokeSuspend(Unit)
                em.a_2.COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as dm.c) as MultiStepTask).invokeSuspend(Unit)
        }
    }

    /**
     * Runs one step of the body chosen by caseId. It returns COROUTINE_SUSPENDED while a
     * suspending call is pending, otherwise the body's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val store = arguments as FavoriteStore
                var current = result
                when (label) {
                    0 -> {
                        zg.b_2.h(current)
                        val storeRepository = (savedValue as u_2).c
                        label = 1
                        current = storeRepository.c(store, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The count from storeRepository.c is reported with the store name and the
                // "availability" source. Cases 5 and 10 do the same with their own source names.
                CustomEventsKt.g((current as Number).toInt(), store.storeName, "availability")
                return Unit
            }
            1 -> {
                // Labels 0 and 1 are the only valid states for this body.
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    zg.b_2.h(result)
                }
                try {
                    var current = result
                    if (state == 0) {
                        val repository = rj.g_2.b.a().c_2
                        label = 1
                        current = repository.e(arguments as String, this)
                        if (current === suspended) {
                            return suspended
                        }
                    } else {
                        zg.b_2.h(current)
                    }
                    val userConversations = current as UserConversations
                    // Created once under the class lock. The second read inside the lock stops two
                    // threads from both creating an instance.
                    val conversationStore: ck.e_2 = ck.e_2.k ?: synchronized(ck.e_2::class.java) {
                        ck.e_2.k ?: ck.e_2().also { ck.e_2.k = it }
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
                            conversationStore.a = nextAfter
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
                            zg.b_2.d(error)
                        }
                    }
                    conversationStore.h(list)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    yi.c.b("LoadConversationsSuspend", error.toString(), error)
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
                    zg.b_2.h(current)
                } else {
                    when (label) {
                        0 -> {
                            zg.b_2.h(current)
                            label = 1
                            current = zm.z.N(gn.d_2.a, a1.w(arguments as String, null, 24), this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> zg.b_2.h(current)
                        // Label 3 is the resume after lk.e_2.a, and nothing follows it.
                        3 -> {
                            zg.b_2.h(current)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A null lookup result ends the body without suspending on zm.z.m or calling
                    // lk.e_2.a.
                    found = (current as zn.a_2?) ?: return Unit
                    savedValue = found
                    label = 2
                    if (zm.z.m(2000L, this) === suspended) {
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
                        zg.b_2.h(result)
                        val fragment: p5.i_2 = arguments as l3.j_2
                        label = 1
                        if (fragment.D(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val fragment = arguments as l4.w
                var current = result
                val sort: OrderCheckSort
                when (label) {
                    0 -> {
                        zg.b_2.h(current)
                        sort = savedValue as OrderCheckSort
                        // Only DISTANCE needs location access. Any other sort is stored under
                        // "sort" at once and the body ends.
                        if (sort != OrderCheckSort.DISTANCE) {
                            val viewModel = fragment.A()
                            viewModel.c.set("sort", sort)
                            return Unit
                        }
                        label = 1
                        val activity: FragmentActivity = fragment.requireActivity()
                        current = a.a_2(activity).s(
                            arrayOf(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"
                            ),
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
                        zg.b_2.h(current)
                    }
                    2 -> {
                        zg.b_2.h(current)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                @Suppress("UNCHECKED_CAST")
                val permissionResults = current as List<m8.f_2>
                if (og.c.e(permissionResults)) {
                    val action = an.d_2(9, fragment, sort)
                    // Cleared before fragment.y, since the sort is already captured in action.
                    savedValue = null
                    label = 2
                    if (fragment.y(action, this) === suspended) {
                        return suspended
                    }
                } else {
                    // The settings dialog is shown only when every result is an m8.c.
                    if (permissionResults.any { it !is m8.c }) {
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
                        zg.b_2.h(current)
                        val storeRepository = (savedValue as d0_2).b
                        label = 1
                        current = storeRepository.c(store, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                CustomEventsKt.g((current as Number).toInt(), store.storeName, "checkout")
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        // Room emits again whenever the popupdbentity table changes, so this
                        // collection lasts as long as the coroutine does.
                        val popupFlow = FlowUtil.createFlow(
                            lg.d_2.n().b().h().b as CarrotSdkDB_Impl,
                            false,
                            arrayOf("popupdbentity"),
                            pn.l_2(14)
                        )
                        val mappedFlow = b4.r_2(popupFlow, 4)
                        val backgroundFlow = cn.s_2.x(mappedFlow, gn.d_2.a)
                        val collector = b6.m_2(11, savedValue as lj.c, arguments as Context)
                        label = 1
                        if (backgroundFlow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                var current = result
                when (label) {
                    0 -> {
                        zg.b_2.h(current)
                        try {
                            label = 1
                            current = cn.s_2.t(ck.p_2.b, this)
                            if (current === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            return Unit
                        }
                    }
                    1 -> try {
                        zg.b_2.h(current)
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
                val checker = arguments as mk.c
                val screenName = savedValue as String
                val state = label
                // Labels 0 to 3 mean: start, after k5.l_2(3).r, after fetching conditions, and
                // after sending the matches.
                if (state < 0 || state > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    zg.b_2.h(result)
                }
                var current = result
                try {
                    if (state == 0) {
                        label = 1
                        if (k5.l_2(3).r(screenName, this) === suspended) {
                            return suspended
                        }
                    } else {
                        zg.b_2.h(current)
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
                        val included = ArrayList<cq.b_2>()
                        for (element in conditions) {
                            val condition = element as cq.b_2
                            val type = condition.d
                            if (type == cq.a_2.Eq || type == cq.a_2.Contains) {
                                included.add(condition)
                            }
                        }
                        val excluded = ArrayList<cq.b_2>()
                        for (element in conditions) {
                            val condition = element as cq.b_2
                            val type = condition.d
                            if (type == cq.a_2.Neq || type == cq.a_2.NotContains) {
                                excluded.add(condition)
                            }
                        }
                        // Locale.ROOT keeps lowercasing independent of the device locale, where
                        // some letters lowercase differently.
                        val locale = Locale.ROOT
                        val includedMatches = mk.c.b(checker, included, screenName.lowercase(locale))
                        val matched = zl.r_2.U(mk.c.a(checker, excluded, screenName.lowercase(locale)), includedMatches)
                        // Nothing is sent when no condition matches.
                        if (matched.isEmpty()) {
                            return Unit
                        }
                        val repository = rj.g_2.b.a().c_2
                        label = 3
                        current = repository.a.z(matched, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    val meta: Meta? = (current as NetworkResponse<*>).meta
                    val status: Int? = meta?.status
                    // Logs the status of the send, or "null" when the response has no meta.
                    yi.c.a("SEND_TRIGGER", status.toString())
                } catch (error: Throwable) {
                    // A failure in any stage is logged and the body still returns Unit.
                    og.g_2.h("SEND_TRIGGER", "error trackScreen: $error")
                }
                return Unit
            }
            9 -> {
                val fragment = arguments as n4.i_2
                val scope: zm.x_2
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        // The scope is the invocation value, read back from savedValue after the
                        // suspension.
                        scope = savedValue as zm.x_2
                        label = 1
                        if (fragment.D(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = savedValue as zm.x_2
                        zg.b_2.h(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val firstFlow = fragment.K().q
                // The three flows start in scope only after fragment.D has completed, so none of
                // them runs before it.
                cn.s_2.z(j0_2(firstFlow, n4.g_2(fragment, null, 1), 3), scope)
                val secondFlow = fragment.K().r
                cn.s_2.z(j0_2(secondFlow, n4.g_2(fragment, null, 2), 3), scope)
                val thirdFlow = fragment.K().g
                cn.s_2.z(j0_2(thirdFlow, n4.g_2(fragment, null, 3), 3), scope)
                return Unit
            }
            10 -> {
                val store = arguments as FavoriteStore
                var current = result
                when (label) {
                    0 -> {
                        zg.b_2.h(current)
                        val storeRepository = (savedValue as n5.q_2).a
                        label = 1
                        current = storeRepository.c(store, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(current)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                CustomEventsKt.g((current as Number).toInt(), store.storeName, "pos_adresses")
                return Unit
            }
            11 -> {
                val viewModel = savedValue as o4.h_2
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        // Without loaded order data nothing is sent.
                        val data = (viewModel.g.value as Resource<*>).data as Order?
                        if (data != null) {
                            val id = data.id
                            val text = arguments as String
                            val repository = viewModel.a
                            val updates = j4_2(id, text, repository).d()
                            val collector = o4.f_2(viewModel, 0)
                            label = 1
                            if (updates.collect(collector, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                val viewModel = arguments as o4.h_2
                var current = result
                when (label) {
                    0 -> {
                        zg.b_2.h(current)
                        val data = (viewModel.h.a.value as Resource<*>).data as Order?
                        val items: List<OrderItem>? = data?.items
                        // With no items, d gets true and no repository call is made.
                        if (items == null) {
                            viewModel.d.a(true)
                            return Unit
                        }
                        val repository = viewModel.a
                        label = 1
                        current = repository.c(items, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(current)
                    2 -> {
                        zg.b_2.h(current)
                        viewModel.d.a(true)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = current as yl.k_2<*, *>
                val success = outcome.a as Boolean
                // A non-null message id goes to e, and success is then not reported. Otherwise d
                // receives success.
                val errorMessage = outcome.b as Int?
                if (errorMessage != null) {
                    viewModel.e.a(yl.k_2(errorMessage, null))
                } else {
                    viewModel.d.a(success)
                }
                // Once viewModel.b.k finishes, d always receives true, after whatever value was
                // set above.
                label = 2
                if (viewModel.b.k(true, this) === suspended) {
                    return suspended
                }
                viewModel.d.a(true)
                return Unit
            }
            13 -> {
                val fragment = savedValue as c0_2
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        val paymentResult = arguments as PaymentResult
                        // With no dispatch needed and the view already RESUMED, the handling runs
                        // inline. Otherwise it waits inside suspendWithStateAtLeastUnchecked with
                        // the same block.
                        val state = Lifecycle.State.RESUMED
                        val dispatcher = en.o.a.d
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
                                fragment.C().u()
                                fragment.y()
                                // Success, Processing and Cancel show nothing, and Error shows a
                                // message. Any other subtype throws aj.c().
                                if (paymentResult !is PaymentResult.Success) {
                                    if (paymentResult is PaymentResult.Error) {
                                        val context = fragment.requireContext()
                                        val message = fragment.getString(R.string.message_order_payment_error)
                                        b6.u_2.B(context, 13, message)
                                    } else if (paymentResult !is PaymentResult.Processing && paymentResult !is PaymentResult.Cancel) {
                                        throw aj.c()
                                    }
                                }
                                return Unit
                            }
                        }
                        val block = o4.k_2(fragment, paymentResult)
                        label = 1
                        if (WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(
                                lifecycle, state, dispatchNeeded, dispatcher, block, this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val store = arguments as e6.f_2
                val fragment = savedValue as p5.i_2
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        // The marker is stored in fragment.f before fragment.H receives it.
                        val marker = e6.e_2(store, false)
                        fragment.I()
                        fragment.f = marker
                        marker.b = true
                        fragment.H(marker)
                        fragment.t(store)
                        // state is written only when it differs, so an unchanged value is not set
                        // again.
                        if (fragment.v().state != fragment.w()) {
                            fragment.v().state = fragment.w()
                        }
                        label = 1
                        if (zm.z.m(256L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val point: GeoPoint? = store.point
                // A store without a point skips the final E call.
                if (point != null) {
                    fragment.E(point, 17.0F)
                }
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        val resource = savedValue as Resource<*>
                        val fragment = arguments as p5.q_2
                        label = 1
                        if (p5.q_2.J(fragment, resource, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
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
                    zg.b_2.h(result)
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
                            zg.b_2.h(current)
                        } catch (error: Throwable) {
                            og.g_2.h("InitCoordinator", error.toString())
                        }
                    } else {
                        val items: List<*>
                        if (state == 2) {
                            items = savedValue as List<*>
                            zg.b_2.h(current)
                        } else {
                            if (state == 0) {
                                label = 1
                                current = p.a_2.a(arguments as un.b_2, this)
                                if (current === suspended) {
                                    return suspended
                                }
                            } else {
                                zg.b_2.h(current)
                            }
                            // A null list is replaced by zl.z.a.
                            items = (current as List<*>?) ?: zl.z.a
                            // The list is parked so that label 2 can build the iterator after
                            // zm.z.m(2000L) returns.
                            savedValue = items
                            label = 2
                            if (zm.z.m(2000L, this) === suspended) {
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
                            lg.e_2.o(element)
                            if (element === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            og.g_2.h("InitCoordinator", error.toString())
                        }
                    }
                } catch (error: Throwable) {
                    og.g_2.h("InitCoordinator", error.toString())
                }
                return Unit
            }
            17 -> return loadImage(result)
            18 -> {
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        val animatable = savedValue as Animatable<*, *>
                        // snapshotFlow emits again whenever snapshot state read inside the block
                        // changes.
                        val valueFlow = snapshotFlow(e6.a_2(animatable, 27))
                        val collector = p0_2(arguments as nm.c, 28)
                        label = 1
                        if (valueFlow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                val fragment = savedValue as r2.i_2
                when (label) {
                    0 -> {
                        zg.b_2.h(result)
                        val repository = fragment.r()
                        val item = arguments as Item
                        val cartFlow = fragment.p().a
                        label = 1
                        if (repository.d(item, cartFlow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> zg.b_2.h(result)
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
                    zg.b_2.h(result)
                    throw aj.c()
                }
                zg.b_2.h(result)
                val flow = (savedValue as rk.f_2).a
                val target = arguments as rk.g_2
                val collector = rk.e_2(target, 0)
                label = 1
                // Collecting this flow never completes normally.
                k1_2.l(flow, collector, this)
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
                    zg.b_2.h(current)
                } else {
                    when (label) {
                        0 -> {
                            zg.b_2.h(current)
                            label = 1
                            current = zb.c.a.b(this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        1 -> zg.b_2.h(current)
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
                    val sessionContext = arguments as dm.h_2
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
