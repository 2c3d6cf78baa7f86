/*
 * Supplies the ViewModel factory for ChatFragment's ViewModels: it uses the lazily resolved store
 * owner's default factory, if that owner provides one, and otherwise the fragment's own default
 * factory.
 */
package app.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(
    private val fragment: ChatFragment,
    private val ownerFragment: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerFragment.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // Reading the lazy owner here resolves it on first use, so the owner must be obtainable
        // when the factory is first requested.
        return (if (hasDefaultViewModelProviderFactory != null) hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory else null)
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
