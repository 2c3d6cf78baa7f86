/*
 * Reacts to the result of an activity launched from MenuFragment and picks a follow-up from the
 * action code the handler was built with. For every code except 2, a RESULT_OK whose intent has
 * has_card set to true goes straight to that code's destination. Otherwise the fragment registers
 * a FragmentResultHandler under a fresh key and has withAccount run a CardRequestAction with that
 * key, so the destination is reached later through FragmentResultHandler and ClientSubscriber. Any
 * other result code does nothing.
 */
package app.home

import android.accounts.AccountManager
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.account.withAccount
import app.bookmarks.ReminderFragment
import app.cards.CardRequestAction
import app.items2.ItemsFragment
import app.ui4.UiElement
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import kotlinx.coroutines.launch

/**
 * Each instance serves one launcher; action chooses the branch in onActivityResult and cannot
 * change after construction.
 */
class ActivityResultHandler(private val action: Int, private val fragment: MenuFragment) : ActivityResultCallback<ActivityResult> {

    /** The order MenuFragment passes them in. */
    constructor(fragment: MenuFragment, action: Int) : this(action, fragment)

    override fun onActivityResult(result: ActivityResult) {

        // The branches differ only in the destination and in the code given to
        // FragmentResultHandler. Action 0 passes 0, 1 passes 5, 3 passes 1, 4 passes 2, 5 passes 3
        // and any other action passes 4; action 2 never asks for a card. FragmentResultHandler
        // hands its code straight to ClientSubscriber, so action 1, for example, ends at
        // ClientSubscriber code 5.
        when(action) {
            // fragment.run makes the MenuFragment the receiver, so the this used below is that
            // fragment, serving as StateSink, MenuFragment and lifecycle owner at once.
            0 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A null intent and a missing extra both read as false, so either one falls
                    // through to the card request.
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        navigateToFeedback()
                    } else {
                        // No card yet: wait for the card screen's result under a unique key
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        // Reading viewLifecycleOwner throws when the fragment has no view, so this
                        // path needs the view to exist; the local keeps the owner read here for
                        // withAccount.
                        val viewLifecycleOwner = viewLifecycleOwner
                        // The listener is tied to the activity's lifecycle rather than the view's
                        // and is registered before the card request starts; FragmentResultHandler
                        // removes it again by the same key once a result arrives.
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 0)
                        )
                        val manager = AccountManager.get(requireActivity())
                        // The request carries the same key that the listener above was registered
                        // under.
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
            1 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        navigateToProfile()
                    } else {
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = viewLifecycleOwner
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 5)
                        )
                        val manager = AccountManager.get(requireActivity())
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
            // Action 2 only records the event and opens ItemsFragment; the intent of a RESULT_OK
            // is not inspected.
            2 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    AnUtils.trackEvent(UiElement.uiItem063)
                    navigate(ItemsFragment())
                }
            }
            3 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        navigate(ReminderFragment().apply { arguments = Bundle() })
                    } else {
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = viewLifecycleOwner
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 1)
                        )
                        val manager = AccountManager.get(requireActivity())
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
            4 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        navigateToSettings()
                    } else {
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = viewLifecycleOwner
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 2)
                        )
                        val manager = AccountManager.get(requireActivity())
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
            5 -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        // getChats runs in the fragment's lifecycleScope, so it is cancelled if
                        // the fragment is destroyed first.
                        lifecycleScope.launch {
                            getChats()
                        }
                    } else {
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = viewLifecycleOwner
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 3)
                        )
                        val manager = AccountManager.get(requireActivity())
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
            else -> fragment.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("has_card", false)) {
                        // Any action not listed above ends on the orders tab, including codes
                        // above 5 and negative codes.
                        selectTab(R.id.nav_orders)
                    } else {
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = viewLifecycleOwner
                        requireActivity().supportFragmentManager.setFragmentResultListener(
                            requestKey,
                            requireActivity(),
                            FragmentResultHandler(this, requestKey, this, 4)
                        )
                        val manager = AccountManager.get(requireActivity())
                        withAccount(manager, viewLifecycleOwner, CardRequestAction(2, null, this, requestKey))
                    }
                }
            }
        }
    }
}
