package app.cart.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the default view model [CreationExtras] of the lazily resolved [ViewModelStoreOwner],
 * or [CreationExtras.Empty] when the owner provides no default factory.
 */
class ViewModelExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The lazy owner is resolved on the first call and the same owner is reused afterwards.
        val target = owner.value
        val factory = target as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
