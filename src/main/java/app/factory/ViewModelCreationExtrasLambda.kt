package app.factory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default [CreationExtras], or empty extras when the owner
 * has no default view model factory.
 */
internal class ViewModelCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
        () -> CreationExtras { override fun invoke(): CreationExtras {
        // The owner is resolved only when extras are first requested. Owners without a default
        // factory get empty extras.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    } }
