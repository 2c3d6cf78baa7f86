/*
 * Gives ViewModel creation extras from the lazily resolved store owner's defaults, or
 * CreationExtras.Empty if that owner offers no defaults.
 */
package app.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasLambda(
    private val ownerFragment: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerFragment.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // Unlike the factory lambda, there is no fragment fallback here, so an owner without
        // defaults yields empty extras.
        return (if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras else null)
            ?: CreationExtras.Empty
    }
}
