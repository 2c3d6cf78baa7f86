/*
 * Picks creation extras for a view model whose owner is resolved lazily; the owner is only
 * resolved when no producer was supplied.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Owners without a default factory get CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
