/*
 * Each branch casts consumerContainer to a specific fragment type, so the scopeId must match that
 * type or a ClassCastException is thrown. A null owner is ignored and the observer stays
 * registered. A non-null owner removes the observer first, so later emissions cannot run the
 * action again.
 */
package app.availability

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.ui.shell.BaseFragment
import app.base.BaseViewFragment
import app.camera.CartFragment
import app.cart.ResourceHolder
import unnamed.SuspendWorker
import app.ui.cart.BaseItemsSection
import app.itemdetails.ItemDetailsFragment
import app.ui.ContextUtils

import com.cyroren.pz.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Waits for the view lifecycle owner, then runs the action chosen by scopeId once.
class LiveDataObserver(val sectionViewModel: BaseViewFragment,
                       val consumerContainer: BaseFragment, val scopeId:Int): Observer<LifecycleOwner?> { override fun onChanged(owner: LifecycleOwner?) { when(scopeId){
    // The cast runs before the owner check, so a wrong type fails even when owner is null.
    0 -> {val fragment = consumerContainer as ItemAvailabilityFragment
        if(owner != null){sectionViewModel.viewLifecycleOwnerLiveData.removeObserver(this)
        fragment.lifecycleScope.launchWhenResumed(SuspendWorker(28,null,null,fragment) as suspend CoroutineScope.() -> Unit) } }
    1 -> {if(owner != null){
        sectionViewModel.viewLifecycleOwnerLiveData.removeObserver(this)
        ItemDetailsFragment.onViewLifecycleReady(consumerContainer as ItemDetailsFragment)
    }                                                                                   }
    2 -> {val fragment = consumerContainer as BaseItemsSection
        if(owner != null){sectionViewModel.viewLifecycleOwnerLiveData.removeObserver(this)
        // Toggles the notify flag on the selected item, saves it under the key from viewModelLazy,
        // then clears selectedItem so the toggle is not repeated.
        fragment.selectedItem?.also { item -> item.isNotify = !item.isNotify
            fragment.sectionViewModel().updateNotify(item,fragment.viewModelLazy.value.key)
            fragment.selectedItem = null
        }
        // Favorite changes are saved through a task launched once the fragment is resumed;
        // pendingItem is cleared straight away.
        fragment.pendingItem?.also { item ->
            item.isFavorite = !item.isFavorite
            fragment.lifecycleScope.launchWhenResumed(MultiStepTask(22,null,fragment,item) as suspend CoroutineScope.() -> Unit)
            fragment.pendingItem = null
        }
    }                                                                                      }

    else -> {val fragment = consumerContainer as CartFragment
        if(owner != null){sectionViewModel.viewLifecycleOwnerLiveData.removeObserver(this)
        when {
           // The cart proceeds when it has no items or when checkoutType is 2. Example: items
           // present and checkoutType 1 shows the alert instead; that alert flow is collected in
           // the view lifecycle scope.
           !(fragment.sectionViewModel().hasItems() && fragment.checkoutType != 2) -> fragment.proceed()
            else -> ContextUtils.showAlert(fragment.requireContext(), 13,fragment.getString(
                R.string.label_cart_alert)).onEach(ResourceHolder(fragment,null,0)).launchIn(fragment.viewLifecycleOwner.lifecycleScope) }
        }
    }
}
}
}
