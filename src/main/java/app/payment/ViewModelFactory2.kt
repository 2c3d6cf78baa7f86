/*
 * Builds view models by looking up the requested class in an injected map and returning what that
 * class's provider gives.
 */
package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

internal class ViewModelFactory2(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by the exact class asked for, so a superclass or subclass key finds no entry.
        val viewModel = viewModels[modelClass as Class<ViewModel>]?.get()

        return viewModel as T
    }
}
