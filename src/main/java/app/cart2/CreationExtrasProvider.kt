/*
 * Supplies creation extras for the lazily created view model. It resolves the shared owner on each
 * call and returns the owner's default extras when it has a default factory, otherwise empty
 * extras.
 */
package app.cart2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val lazyValue: Lazy<ViewModelStoreOwner>): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        var owner = lazyValue.value
        var factory = owner as? HasDefaultViewModelProviderFactory
        var extras: CreationExtras
        if (factory != null) {
            extras = factory.defaultViewModelCreationExtras
        } else {
            extras = CreationExtras.Empty
        }
        return extras
    }
}
