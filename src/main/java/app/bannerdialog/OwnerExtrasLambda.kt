/*
 * Builds creation extras for the lazily resolved owner. It uses that owner's defaults when the
 * owner provides a default factory, and CreationExtras.Empty otherwise; calling it forces the
 * owner lazy to resolve.
 */
package app.bannerdialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val provider = owner.value as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
