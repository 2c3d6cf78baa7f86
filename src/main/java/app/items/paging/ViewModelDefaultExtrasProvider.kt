/*
 * Supplies CreationExtras for a view model. It resolves the lazy owner and uses its default
 * extras, or CreationExtras.Empty when the owner has no default factory.
 */
package app.items.paging

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelDefaultExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
