/*
 * Provides the view model creation extras for the lazy owner. It falls back to empty extras when
 * the owner has no default factory.
 */
package app.bonus

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasFactory(private val ownerProvider: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    /**
     * Reads the owner only when invoked, so it can be built before the owner is ready.
     */
    override fun invoke(): CreationExtras {
        val owner = ownerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
