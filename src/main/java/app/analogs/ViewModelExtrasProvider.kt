/*
 * Supplies creation extras for a view model: the owner's default extras when the owner has a
 * default factory, otherwise CreationExtras.Empty. The owner is resolved lazily on the first call.
 */
package app.analogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    val ownerProducer: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerProducer.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
