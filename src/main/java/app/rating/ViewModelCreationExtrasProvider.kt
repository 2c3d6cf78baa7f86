/*
 * Reads the owner from the shared lazy only when called. It returns the owner's default creation
 * extras when the owner offers a default factory, and empty extras otherwise.
 */
package app.rating

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val lazyViewModel: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = lazyViewModel.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
