/*
 * Returns the creation extras of an owner taken from the shared lazy on each call, and falls back
 * to empty extras when that owner provides no default factory.
 */
package app.items.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies the creation extras of the lazily resolved view model store owner. */
class ViewModelExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
