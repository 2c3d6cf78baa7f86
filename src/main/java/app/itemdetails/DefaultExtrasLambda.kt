/*
 * Produces CreationExtras on demand by resolving the owner, then returning that owner's default
 * extras, or empty extras when the owner has no default factory.
 */
package app.itemdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultExtrasLambda(val ownerProvider: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner only when extras are requested.
        val owner: ViewModelStoreOwner = ownerProvider.value
        val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
