/*
 * Supplies creation extras for SeldeNexViewModel from an owner that is resolved only when called.
 * An owner with a default factory gives its default extras, and any other owner gives
 * CreationExtras.Empty.
 */
package app.seldenex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras для создания [SeldeNexViewModel]
 */

class SeldeNexViewModelExtras(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    // Доставание extras
    override operator fun invoke(): CreationExtras {
        val viewModelStoreOwner = ownerProvider.value
        val viewModelLazy = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null
        return if (viewModelLazy != null) viewModelLazy.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
