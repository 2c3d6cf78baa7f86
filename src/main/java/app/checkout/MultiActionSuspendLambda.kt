/*
 * Runs one of several small coroutine bodies, chosen by an integer action code, reading its
 * collected value from input and its targets from subject and argument. Each call to invoke first
 * builds a fresh copy through create, which carries the action, subject and argument across and,
 * for most codes, stores the incoming value as input; it then runs invokeSuspend on that copy.
 * Action 2 or 3 opens an add-card screen through a state sink or a navigation callback, action 12
 * filters facet values as text is typed, and the remaining codes clear two Compose states once a
 * vote is recorded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.checkout

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.referral.ActionCoroutine
import app.callbacks.AuthCallback
import app.availability.ItemAvailabilityFragment
import app.bannerdialog.BannerItemsDialog
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import app.home.ContactDialogFragment
import app.home.ContactViewModel
import app.binding2.AddressFormBinding
import app.binding2.BannerBinding
import app.databinding.DialogContactBinding
import com.cyroren.pz.databinding.FragmentCheckoutBinding
import com.cyroren.pz.databinding.DialogFacetBinding
import com.cyroren.pz.databinding.SearchFragmentBinding
import app.favorites.DeliveryAddressesChooseDialog
import app.favorites.DeliveryAddressesChooseViewModel
import app.favorites.StreetSuggestSection
import app.fragment.FacetFilterDialog
import app.ui.cart.BaseItemsSection
import app.map.StoresMapFragment
import app.main.NavigationFragmentCallback
import app.checkout2.CheckOrderFragment
import app.sdk2.SdkAdapter
import app.session5.UserSession
import app.privacy.StoresListFragment
import app.ui.UiUtils
import app.storage.AppUtils
import app.chat3.VoteCard
import app.chat3.VotedState
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Store
import io.jaldafen.android.lib.models.User
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several screens; [action] selects which behaviour runs.
 */
class MultiActionSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects both which constructor create uses for the copy and which branch invokeSuspend
     * takes.
     */
    val action: Int
    val subject: Any?
    val argument: Any?
    var input: Any? = null

    /**
     * Leaves input null; create sets it afterward for the codes that receive a new value.
     */
    constructor(action: Int, completion: Continuation<Any?>?, subject: Any?, argument: Any?) : super(2, completion) {
        this.action = action
        this.subject = subject
        this.argument = argument
    }

    /**
     * Stores the fragment as subject and its binding as argument; input starts null.
     */
    constructor(completion: Continuation<Any?>?, fragment: BaseFragment, binding: ViewBinding, action: Int) : super(2, completion) {
        this.action = action
        this.subject = fragment
        this.argument = binding
    }

    /**
     * Carries an existing input over, which create relies on for codes 0 and 5 and for unknown
     * codes.
     */
    constructor(input: Any?, subject: Any?, argument: Any?, completion: Continuation<Any?>?, action: Int) : super(2, completion) {
        this.action = action
        this.input = input
        this.subject = subject
        this.argument = argument
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation; invokeSuspend receives Unit as its result, so the step reads
        // its data only from fields.
        return (create(p1, p2 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val k: MultiActionSuspendLambda
        when (action) {
            0 -> {
                k = MultiActionSuspendLambda(input, subject, argument, continuation, 0)
            }
            5 -> {
                k = MultiActionSuspendLambda(input, subject, argument, continuation, 5)
            }
            // For these codes the value passed to create replaces input, so each invocation sees
            // the latest value handed in.
            1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12 -> {
                k = MultiActionSuspendLambda(action, continuation, subject, argument)
                k.input = value
            }
            else -> {
                // Any code outside 0 to 12 is rebuilt as 13, which invokeSuspend handles in its
                // final branch with the previous input.
                k = MultiActionSuspendLambda(input, subject, argument, continuation, 13)
            }
        }
        return k as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (action) {
            2 -> {
                // Rethrows a failure passed in before any navigation happens.
                result.getOrThrow()
                // A null input opens no screen; argument must be a non-null String or the cast
                // throws.
                val input = input as String?
                if (input != null) {
                    (subject as StateSink).navigate(
                        SdkAdapter.newAddCardFragment(
                            input,
                            argument as String
                        )
                    )
                }
                return Unit
            }
            3 -> {
                result.getOrThrow()
                // Same as action 2, but the fragment goes to a NavigationFragmentCallback instead
                // of a StateSink.
                val input = input as String?
                if (input != null) {
                    (subject as NavigationFragmentCallback).invoke(
                        SdkAdapter.newAddCardFragment(
                            input,
                            argument as String
                        )
                    )
                }
                return Unit
            }
            12 -> {
                val dialog = argument as FacetFilterDialog
                result.getOrThrow()
                // Input is the typed query here; the clear button shows only when it is non-empty.
                val input = input as CharSequence
                (subject as DialogFacetBinding).clearButton.visibility = if (input.isNotEmpty()) View.VISIBLE else View.GONE
                val data = dialog.facet.data
                val list1 = ArrayList<Filter>()
                // A null facet list is treated as empty. Matching is a case-insensitive substring
                // test under Locale.ROOT: query "Ab" keeps value "Cab" because "cab" contains
                // "ab", and an empty query keeps every filter.
                for (filter in data ?: emptyList()) {
                    if (input.isEmpty() || filter.value.lowercase(Locale.ROOT)
                            .contains(input.toString().lowercase(Locale.ROOT))
                    ) {
                        list1.add(filter)
                    }
                }
                val adapter = dialog.adapter
                // The second list holds only the visible filters that are checked, so checked
                // filters hidden by the query are not passed in this call.
                adapter.setItems(
                    list1,
                    list1.filter { it.checked }
                )
                return Unit
            }
            else -> {
                result.getOrThrow()
                // The cast requires input to be a VoteCard; only a VotedState clears subject to
                // null and argument to an empty string.
                if ((input as VoteCard).voteState is VotedState) {
                    (subject as MutableState<String?>).value = null
                    (argument as MutableState<String>).value = ""
                }
                return Unit
            }
        }
    }
}
