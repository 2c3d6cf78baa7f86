package app.coroutines.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.camera.CartFragment
import app.camera.FragmentResultHandler
import app.itemdetails.ItemDetailsFragment

/**
 * The listener registered under a fresh "card_result_<time>" key before the account sync that adds
 * a card (as app.home.FragmentResultHandler does for the menu): the add-card screen answers under
 * that key, so a result means the card is there. [owner] is the screen whose fragment manager and
 * view are used, [target] the screen the action runs on; [kind] selects the action:
 * 13 = the cart (app.camera.FragmentResultHandler), 25 = the item card (ItemDetailResultCallback).
 */
class RequestKey(
    val owner: Any?,
    val requestKey: Any?,
    val target: Any?,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val host = owner as Fragment
        host.requireActivity().supportFragmentManager.run {
            // One-shot: the listener is cleared, and the add-card screen is popped.
            clearFragmentResultListener(this@RequestKey.requestKey as String)
            popBackStack()
        }
        // popBackStack is enqueued, so the action waits for the first non-null view owner and then
        // runs once.
        host.viewLifecycleOwnerLiveData.observe(host, object : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                if (value == null) return
                host.viewLifecycleOwnerLiveData.removeObserver(this)
                onCardAdded()
            }
        })
    }

    /** The screen's has_card path. */
    private fun onCardAdded() {
        when (kind) {
            // The cart goes on as its own has_card result does.
            13 -> FragmentResultHandler(target as CartFragment, 2).onCardPresent()
            else -> ItemDetailsFragment.onItemLoaded(target as ItemDetailsFragment)
        }
    }
}
