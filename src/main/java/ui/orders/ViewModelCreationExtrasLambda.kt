/*
 * Supplies view model creation extras from a lazily resolved owner, using the owner's defaults
 * when it provides them and empty extras otherwise; reading the lazy here may be what first
 * creates the owner.
 */
package ui.orders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasLambda(val ownerLazy: Lazy<*>) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value as ViewModelStoreOwner
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
