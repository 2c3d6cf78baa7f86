/*
 * Runs one of several small UI and preference actions as a two-argument suspend lambda, with an
 * integer label choosing the action. A caller builds an instance with a label and a captured data
 * object. A call to invoke or create then makes a fresh instance bound to that call's completion
 * and, for most labels, stores the call's first argument in args. invokeSuspend casts args and
 * data to the types its label expects and does the work at once, returning Unit without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.articledetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.setFragmentResult
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.chat2.ConfirmCodeFragment
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.databinding.DialogFacetBinding
import app.fragment.FacetFilterDialog
import app.order.cart.CheckOrderInStoreFragment
import app.async.BackPressCallback
import app.items.viewmodel.ItemsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.items.viewmodel.CityFilterLambda
import app.sort.SortDialogFragment
import app.ui.UiUtils
import app.payment.SpayHelpersFragment
import app.sdk2.SdkAdapter
import app.seldenex.SeldeNexDialog

/**
 * Several suspend lambdas kept in one class; [label] selects which body runs.
 */
class ActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the object's life; it picks both the constructor shape used when copying and the
     * branch taken in invokeSuspend.
     */
    val label: Int
    /**
     * Per-call input. Labels copied with also { it.args = value } take the lambda's first argument
     * here, while labels 3–5, 8–11, 13 and 17–19 keep the value captured at construction and carry
     * it into every copy.
     */
    var args: Any? = null
    /**
     * Captured object shared by every copy and cast per label, for example PagerState for 4,
     * ItemsFragment for 6 and a preference key for 24.
     */
    val data: Any?

    constructor(label: Int, completion: Continuation<*>?, args: Any?, data: Any?) :
            super(2, completion as Continuation<Any?>?) {
        // Arity 2 is passed to the superclass because the lambda takes a value plus a completion;
        // this form sets args directly.
        this.label = label
        this.args = args
        this.data = data
    }

    /**
     * This form and the next differ only in parameter order; both leave args null until a caller
     * assigns it.
     */
    constructor(completion: Continuation<*>?, data: Any?, label: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.label = label
        this.data = data
    }

    constructor(data: Any?, completion: Continuation<*>?, label: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.label = label
        this.data = data
    }

    /**
     * A new instance is made for each call so each run owns its completion. For example, label 7
     * with value "A1" yields a copy whose args is "A1", while label 4 ignores value and keeps the
     * captured callback. Any label outside 0–28 falls to 29.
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
     * p2 must be the completion. Labels 0–18 are copied through create and 19–28 are built inline;
     * either way the copy then runs immediately with a Unit result, since there is no prior
     * suspension to resume.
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
        // A failed result passed in is rethrown here before any action runs.
        result.getOrThrow()
        return when (label) {
            4 -> {
                // Label 4 reports the pager's current page to the callback held in args.
                val onPage = args as (Int) -> Any?
                onPage((data as PagerState).currentPage)
                Unit
            }
            6 -> {
                val loadStates = args as CombinedLoadStates
                val fragment = data as ItemsFragment
                // Label 6 maps the paging refresh state onto the adapter's loading, empty, hidden
                // or error view.
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> fragment.getPagingAdapter().showLoading()
                    is LoadState.NotLoading -> if (loadStates.append.endOfPaginationReached &&
                            fragment.getItemsPresenter().itemCount == 0) {
                        // Empty is shown only when appending has reached the end and the presenter
                        // holds zero items; zero items with more pages pending just hides the
                        // state view.
                        fragment.getPagingAdapter().showEmpty()
                    } else {
                        fragment.getPagingAdapter().hide()
                    }
                    is LoadState.Error -> {
                        val error = refresh.error
                        // A null parse result makes the comparison false, so the error falls
                        // through to the generic message.
                        val apiError = UiUtils.parseApiError(error)
                        if (apiError?.action == "change_city") {
                            // For a change_city action, the dialog callback hands that action
                            // string to CityFilterLambda built with this fragment and 1.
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
                // Label 7 opens the add-card screen for the code received as args, passing null as
                // its second argument.
                val code = args as String
                (data as SeldeNexDialog).navigate(SdkAdapter.newAddCardFragment(code, null))
                Unit
            }
            10 -> {
                (args as BackPressCallback).isEnabled = false
                // Label 10 disables the callback first, so the dispatched back press skips it and
                // reaches the next enabled handler instead of re-entering this one.
                val activity = (data as CheckOrderInStoreFragment).activity
                // A detached fragment has no activity, so nothing is dispatched.
                activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            11 -> {
                val binding = data as DialogFacetBinding
                val dialog = args as FacetFilterDialog
                // Label 11 toggles between selecting and clearing all facets; any other
                // selectAction value leaves the dialog unchanged.
                val action = dialog.selectAction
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
                // Listeners must register the same request key and read the ItemsSort under
                // result_key_sort; dismissal follows so the result is posted before the dialog
                // closes.
                dialog.setFragmentResult("request_key_sort", bundleOf(Pair("result_key_sort", sort)))
                dialog.dismiss()
                Unit
            }
            18 -> {
                val fragment = args as ConfirmCodeFragment
                val activity = fragment.activity
                // Label 18 sets a result only while attached. has_card is true when the client
                // barcode is non-empty. A Resource whose data is null fails the cast to Client.
                if (activity != null) {
                    val intent = Intent()
                    val barcode = ((data as Resource<*>).data as Client).barcode
                    intent.putExtra("has_card", !barcode.isNullOrEmpty())
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // finish runs whether or not a result was set.
                fragment.activity?.finish()
                Unit
            }
            20 -> {
                // Label 20 opens the URI with ACTION_VIEW; requireActivity throws if the fragment
                // is not attached.
                val uri = args as Uri
                (data as SpayHelpersFragment).requireActivity().startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            // Label 24 removes the key captured in data from the MutablePreferences passed as
            // args.
            24 -> {
                (args as MutablePreferences).remove(data as Preferences.Key<*>)
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
