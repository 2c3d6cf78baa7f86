package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inject.DeferredProvider

internal class ViewModelFactory(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, DeferredProvider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass as Class<ViewModel>]?.get()

        return viewModel as T
    }
}
