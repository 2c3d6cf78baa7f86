@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.articledetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.auth.fragment.AuthFragment
import barcode.BarcodeFragment
import app.seldenex.SeldeNexDialog
import catalog.CatalogItemsFragment
import chat.ChatHost
import app.chat2.ConfirmCodeFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Article
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import databinding.AuthBinding
import com.cyroren.pz.databinding.DialogFacetBinding
import databinding.PromoCodeBinding
import databinding.SearchBarBinding
import databinding.SearchViewBinding
import events.AnalyticsEvent
import factories.PagingSourceFactory
import app.fragment.FacetFilterDialog
import app.order.cart.CheckOrderInStoreFragment
import app.async.BackPressCallback
import app.items.viewmodel.ItemsFragment
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import links.LinkFragment
import app.items.viewmodel.CityFilterLambda
import orders.FragmentCallback
import orders.OrderFragment
import app.paging.PagerWithMeta
import promo.PromoCodeFragment
import repository.ArticleItemsRequest
import app.data2.FeedPageLoader
import search.SearchResultsFragment
import app.sort.SortDialogFragment
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.bnpl.BnplPayment
import stores.StoresMapTask
import tasks.OrderTask
import app.ui.UiUtils
import wa.l1_2
import app.payment.b10
import app.payment.bx
import app.payment.cj_2
import app.payment.dn_2
import app.payment.f20
import app.payment.SessionManager
import app.payment.ga_2
import app.payment.hg_2
import app.payment.jo_2
import app.payment.jw
import app.payment.k0_2
import app.payment.kq_2
import app.payment.mk_2
import app.payment.ol_2
import app.payment.p20
import app.payment.ps
import app.payment.q5_2
import app.payment.rn_2
import app.payment.s5_2
import app.payment.tq_2
import app.payment.SpayHelpersFragment
import app.payment.wa_2
import app.payment.xl_2
import app.payment.yf_2
import app.payment.yr_2
import app.payment.zc_2
import zl.g0
import zl.r_2

/**
 * Several suspend lambdas kept in one class; [label] selects which body runs.
 */
class ActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body in invokeSuspend. create and invoke must map every label to the same
     * constructor and args rule, or a body will read the wrong kind of args or data.
     */
    val label: Int
    /**
     * Not final because create and invoke assign it after construction for labels whose body reads
     * the lambda parameter.
     */
    var args: Any? = null
    val data: Any?

    constructor(label: Int, completion: Continuation<*>?, args: Any?, data: Any?) :
            super(2, completion as Continuation<Any?>?) {
        this.label = label
        this.args = args
        this.data = data
    }

    /**
     * Leaves args null. The caller sets it with also { it.args = ... } before the body runs.
     */
    constructor(completion: Continuation<*>?, data: Any?, label: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.label = label
        this.data = data
    }

    /**
     * Takes the same arguments as the constructor above in a different order, so both shapes stay
     * callable.
     */
    constructor(data: Any?, completion: Continuation<*>?, label: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.label = label
        this.data = data
    }

    /**
     * Labels 3, 4, 5, 8, 9, 10, 11, 13, 17, 18 and 19 copy the args this instance already holds
     * and ignore value. Every other label takes value as its args.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (label) {
            0 -> ActionCoroutine(data, completion, 0).also { it.args = value }
            1 -> ActionCoroutine(data, completion, 1).also { it.args = value }
            2 -> ActionCoroutine(data, completion, 2).also { it.args = value }
            3 -> ActionCoroutine(3, completion, args, data)
            4 -> ActionCoroutine(4, completion, args, data)
            5 -> ActionCoroutine(5, completion, args, data)
            6 -> ActionCoroutine(data, completion, 6).also { it.args = value }
            7 -> ActionCoroutine(data, completion, 7).also { it.args = value }
            8 -> ActionCoroutine(8, completion, args, data)
            9 -> ActionCoroutine(9, completion, args, data)
            10 -> ActionCoroutine(10, completion, args, data)
            11 -> ActionCoroutine(11, completion, args, data)
            12 -> ActionCoroutine(data, completion, 12).also { it.args = value }
            13 -> ActionCoroutine(13, completion, args, data)
            14 -> ActionCoroutine(data, completion, 14).also { it.args = value }
            15 -> ActionCoroutine(data, completion, 15).also { it.args = value }
            16 -> ActionCoroutine(data, completion, 16).also { it.args = value }
            17 -> ActionCoroutine(17, completion, args, data)
            18 -> ActionCoroutine(18, completion, args, data)
            19 -> ActionCoroutine(19, completion, args, data)
            20 -> ActionCoroutine(completion, data, 20).also { it.args = value }
            21 -> ActionCoroutine(data, completion, 21).also { it.args = value }
            22 -> ActionCoroutine(completion, data, 22).also { it.args = value }
            23 -> ActionCoroutine(data, completion, 23).also { it.args = value }
            24 -> ActionCoroutine(data, completion, 24).also { it.args = value }
            25 -> ActionCoroutine(completion, data, 25).also { it.args = value }
            26 -> ActionCoroutine(completion, data, 26).also { it.args = value }
            27 -> ActionCoroutine(completion, data, 27).also { it.args = value }
            28 -> ActionCoroutine(data, completion, 28).also { it.args = value }
            else -> ActionCoroutine(completion, data, 29).also { it.args = value }
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every call builds a new instance, so this one's label, args and data never change. Label 19
     * keeps its captured args and ignores p1. Labels 20 and above bypass create and set args from
     * p1 directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (label) {
            19 -> ActionCoroutine(19, completion, args, data).invokeSuspend(Result.success(Unit))
            20 -> ActionCoroutine(completion, data, 20).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            21 -> ActionCoroutine(data, completion, 21).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            22 -> ActionCoroutine(completion, data, 22).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            23 -> ActionCoroutine(data, completion, 23).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            24 -> ActionCoroutine(data, completion, 24).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            25 -> ActionCoroutine(completion, data, 25).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            26 -> ActionCoroutine(completion, data, 26).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            27 -> ActionCoroutine(completion, data, 27).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            28 -> ActionCoroutine(data, completion, 28).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
            in 0..18 -> (create(p1, completion) as ActionCoroutine).invokeSuspend(Result.success(Unit))
            else -> ActionCoroutine(completion, data, 29).also { it.args = p1 }.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any body runs. No branch suspends, so each body runs
        // once, straight through.
        result.getOrThrow()
        return when (label) {
            0 -> {
                val article = args as Article
                val repository = (data as NewsDetailViewModel).itemsRepository
                val id = article.id
                // With initialLoadSize equal to pageSize, the first load asks for 10 items rather
                // than the library's default multiple of the page size.
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                val request = ArticleItemsRequest(id, repository, null, 0)
                val loader = FeedPageLoader(repository, request)
                val pager = Pager(
                        config,
                        pagingSourceFactory = PagingSourceFactory(loader, 20) as () -> PagingSource<Any, Any>
                )
                // Unlike the other labels, this body returns a value. The caller receives the
                // PagerWithMeta, not Unit.
                PagerWithMeta(pager, loader.meta)
            }
            1 -> {
                val text = args as CharSequence
                (data as SearchBarBinding).clear.isVisible = text.isNotEmpty()
                Unit
            }
            2 -> {
                val scope = args as CoroutineScope
                val fragment = data as StoresMapFragment
                // The four tasks run concurrently in the given scope. This body returns without
                // waiting for them, and they are cancelled together with that scope.
                scope.launch(block = StoresMapTask(fragment, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StoresMapTask(fragment, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StoresMapTask(fragment, null, 2) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = StoresMapTask(fragment, null, 3) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            3 -> {
                (args as AuthBinding).confirmButton.isEnabled = false
                // The confirm button stays disabled and the event is tracked even when the type
                // matches neither branch below and nothing is emitted.
                AnUtils.trackEvent(AnalyticsEvent.AUTH_CONFIRM)
                val fragment = data as AuthFragment
                val type = fragment.authTypeLazy.value as String?
                if (type == "TYPE_AUTH") {
                    AnUtils.logEvent("profile_confirm_personal_info_phone_number", g0.k(
                            Pair("Process", "profile"),
                            Pair("Action", "confirm"),
                            Pair("Object", "personal_info"),
                            Pair("Object description", "phone_number")
                    ))
                    val authViewModel = fragment.viewModel
                    // Keeps digits only, so "+7 (912) 345-67-89" becomes "79123456789".
                    val phone = fragment.binding.phoneInput.text.toString().replace("[^\\d]".toRegex(), "")
                    // Sign-in sends the view model's authKey as the second value. A phone change
                    // sends titleLazy instead.
                    val value = fragment.viewModel.authKey.value as String?
                    authViewModel.authRequests.tryEmit(Pair(phone, value))
                } else if (type == "TYPE_CHANGE_PHONE") {
                    val authViewModel = fragment.viewModel
                    val phone = fragment.binding.phoneInput.text.toString().replace("[^\\d]".toRegex(), "")
                    val value = fragment.titleLazy.value as String?
                    authViewModel.phoneChangeRequests.tryEmit(Pair(phone, value))
                }
                Unit
            }
            4 -> {
                val onPage = args as (Int) -> Any?
                onPage((data as PagerState).currentPage)
                Unit
            }
            5 -> {
                (args as ChatHost).messageRequests.tryEmit(data as String)
                Unit
            }
            6 -> {
                val loadStates = args as CombinedLoadStates
                val fragment = data as ItemsFragment
                // The empty state needs both conditions: pagination has reached its end and the
                // adapter holds no items. An empty list that may still load more pages shows
                // content.
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> fragment.getPagingAdapter().showLoading()
                    is LoadState.NotLoading -> if (loadStates.append.endOfPaginationReached &&
                            fragment.getItemsPresenter().itemCount == 0) {
                        fragment.getPagingAdapter().showEmpty()
                    } else {
                        fragment.getPagingAdapter().hide()
                    }
                    is LoadState.Error -> {
                        val error = refresh.error
                        val apiError = UiUtils.parseApiError(error)
                        // The "change_city" action opens a dialog instead of an error on the state
                        // view, so the state view keeps whatever it showed before.
                        if (apiError?.action == "change_city") {
                            UiUtils.showErrorDialogWithCallback(
                                    error,
                                    fragment.requireContext(),
                                    { CityFilterLambda(fragment, 1)(apiError?.action.orEmpty()) }
                            )
                        } else {
                            val stateView = fragment.getPagingAdapter()
                            stateView.showError(UiUtils.getErrorDescription(error, fragment.requireContext()))
                        }
                    }
                }
                Unit
            }
            7 -> {
                val code = args as String
                (data as SeldeNexDialog).navigate(BarcodeFragment.newInstance(code, null))
                Unit
            }
            8 -> {
                (args as CatalogItemsFragment).openItem((data as Pair<*, *>).second as Item)
                Unit
            }
            9 -> {
                (args as CatalogItemsFragment).showItems(data as List<Item>)
                Unit
            }
            10 -> {
                (args as BackPressCallback).isEnabled = false
                val activity = (data as CheckOrderInStoreFragment).activity
                // The callback is disabled first so that this back press reaches the next handler
                // instead of landing in this callback again.
                activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            11 -> {
                val binding = data as DialogFacetBinding
                val dialog = args as FacetFilterDialog
                val action = dialog.selectAction
                // Toggles between the two actions and flips the button label and selection to
                // match. Any other action value leaves everything unchanged.
                if (action == "action_select") {
                    dialog.selectAction = "action_clear"
                    binding.selectAll.setText(R.string.select_nothing)
                    dialog.adapter.selectAll(true)
                } else if (action == "action_clear") {
                    dialog.selectAction = "action_select"
                    binding.selectAll.setText(R.string.select_all)
                    dialog.adapter.selectAll(false)
                }
                Unit
            }
            12 -> {
                val sort = args as ItemsSort
                val dialog = data as SortDialogFragment
                // The listener must use the same request and result keys. The result is delivered
                // before the dialog is dismissed.
                dialog.setFragmentResult("request_key_sort", bundleOf(Pair("result_key_sort", sort)))
                dialog.dismiss()
                Unit
            }
            13 -> {
                val viewModel = (args as OrderFragment).viewModel
                val id = (data as Order).id
                // Runs on the view model's scope with the IO dispatcher, so the task outlives the
                // fragment and is cancelled only with the view model.
                viewModel.viewModelScope.launch(
                        viewModel.viewModelScope.coroutineContext + Dispatchers.IO,
                        block = OrderTask(4, id, viewModel, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            14 -> {
                val binding = data as SearchViewBinding
                if ((args as CharSequence).length == 0) {
                    binding.searchIcon.setImageResource(R.drawable.ic_search)
                } else {
                    binding.searchIcon.setImageResource(R.drawable.ic_close_white)
                }
                Unit
            }
            15 -> {
                val url = args as String
                // Any failure, including a cast error or no activity able to handle the URL, is
                // printed and swallowed.
                try {
                    val fragment = data as LinkFragment
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                Unit
            }
            16 -> {
                val loadStates = args as CombinedLoadStates
                val fragment = data as SearchResultsFragment
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> fragment.getPagingAdapter().showLoading()
                    is LoadState.NotLoading -> if (loadStates.append.endOfPaginationReached &&
                            fragment.getItemsPresenter().itemCount == 0) {
                        fragment.getPagingAdapter().showEmpty()
                    } else {
                        fragment.getPagingAdapter().hide()
                    }
                    is LoadState.Error -> {
                        val stateView = fragment.stateView
                        stateView.showError(UiUtils.getErrorDescription(refresh.error, fragment.requireContext()))
                    }
                }
                Unit
            }
            17 -> {
                val viewModel = (args as PromoCodeFragment).viewModel
                val code = (data as PromoCodeBinding).codeInput.text.toString()
                viewModel.codeRequests.tryEmit(code)
                Unit
            }
            18 -> {
                val fragment = args as ConfirmCodeFragment
                val activity = fragment.activity
                // The result is set only while the fragment is attached. finish is still attempted
                // afterwards on every path.
                if (activity != null) {
                    val intent = Intent()
                    val barcode = ((data as Resource<*>).data as Client).barcode
                    // has_card is false when the barcode is null or empty. The cast above requires
                    // the resource data to be a non-null Client.
                    intent.putExtra("has_card", !barcode.isNullOrEmpty())
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                fragment.activity?.finish()
                Unit
            }
            19 -> {
                // Collects the stack trace as text so it can go into the event map.
                val writer = StringWriter()
                val throwable = args as Throwable
                throwable.printStackTrace(PrintWriter(writer))
                val sdk = data as s5_2
                val map = g0.k(
                        Pair("Exception", throwable.toString()),
                        Pair("StackTrace", writer.toString())
                )
                sdk.r.b(ps(xl_2.EX_PAY, null, mk_2.EX, map, null, null, null, null, 490))
                val message = throwable.message
                // A throwable without a message gives "UNCAUGHT_EXCEPTION : No exception message".
                val text = "UNCAUGHT_EXCEPTION : " + (message ?: "No exception message")
                (sdk.m as b10).a(ol_2(yr_2(text)))
                Unit
            }
            20 -> {
                val uri = args as Uri
                (data as SpayHelpersFragment).requireActivity().startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            21 -> {
                ((data as SessionManager).f as f20).b(args as cj_2)
                Unit
            }
            22 -> {
                val fragment = data as zc_2
                val uri = args as Uri?
                if (uri == null) {
                    // The binding must be present. If it is null, bx.a is thrown.
                    val binding = (fragment.b ?: throw bx.a) as jw
                    binding.e.visibility = View.GONE
                    binding.c.visibility = View.VISIBLE
                    fragment.lifecycleScope.launch(
                            block = xk.d_2(null, fragment) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val url = uri.toString()
                    fragment.e = url
                    val binding = (fragment.b ?: throw bx.a) as jw
                    val webView = binding.e
                    binding.c.visibility = View.GONE
                    webView.webViewClient = q5_2(fragment, FragmentCallback(fragment, 13), 0)
                    webView.loadUrl(url)
                }
                Unit
            }
            23 -> {
                val response = args as OrderScreenDataResponse?
                val paymentPlan: PaymentPlanBnplResponseBody? = response?.paymentPlanBnplResponseBody
                // Stays null when the response, the plan, its graph or the payment list is
                // missing, or when r_2.M returns null. A null amount is still passed on.
                var amount: Long? = null
                val payments = paymentPlan?.graphBnpl?.payments
                if (payments != null) {
                    val payment = r_2.M(payments) as BnplPayment?
                    if (payment != null) {
                        amount = payment.amount
                    }
                }
                ((data as ga_2) as wa_2).n.k(amount)
                // The plan body is the result of this lambda.
                paymentPlan
            }
            // MutablePreferences is only handed out inside a DataStore edit block, so this body
            // must run there. Removing an absent key changes nothing.
            24 -> {
                (args as MutablePreferences).remove(data as Preferences.Key<*>)
                Unit
            }
            25 -> {
                val otp = args as String?
                if (otp != null) {
                    val binding = (data as kq_2).b ?: throw bx.a
                    (binding as tq_2).d.setOTP(otp)
                }
                Unit
            }
            26 -> {
                // Null is treated the same as false.
                if ((args as Boolean?) == true) {
                    val otpView = (data as tq_2).d
                    val view = otpView.b
                    // Focus moves only when the inner view exists.
                    if (view != null) {
                        view.requestFocus()
                        rg.c.a(otpView, view)
                    }
                }
                Unit
            }
            27 -> {
                val uri = args as Uri
                (data as dn_2).requireActivity().startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            28 -> {
                val link = args as jo_2
                val fragment = data as rn_2
                // Failure to build or start the share chooser is logged under "SHARE LINK
                // EXCEPTION" instead of being thrown.
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", l1_2.a(link, fragment.requireContext()))
                    fragment.startActivity(Intent.createChooser(
                            intent,
                            fragment.getString(spay.sdk.R.string.spay_bnpl_share_link_choose_application)
                    ))
                } catch (e: Exception) {
                    yf_2.b(null, e, p20.ERROR, "SHARE LINK EXCEPTION", 1)
                }
                Unit
            }
            else -> {
                // This body needs a non-null Boolean, unlike label 26. A null value fails the cast
                // and throws.
                if (args as Boolean) {
                    hg_2.b((data as k0_2).requireContext(), spay.sdk.R.raw.spay_failure_payment_sound)
                }
                Unit
            }
        }
    }
}
