/*
 * Supplies CreationExtras from a lazily resolved owner: its default extras if it has a default
 * factory, otherwise CreationExtras.Empty. The Lazy resolves the owner on first invoke.
 */
package app.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val getter = ownerProducer.value
        val owner = if (getter is HasDefaultViewModelProviderFactory) getter else {
            null
        }
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
