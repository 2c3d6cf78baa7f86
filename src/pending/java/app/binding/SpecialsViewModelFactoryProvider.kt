/*
 * Supplies a SpecialDetailsFragment's dependencies by index. It returns the view model factory, a
 * load-state adapter set up with a retry button, or one of the view model's cart, favorites,
 * account, region or load states. The result is typed Any, so each caller must know which type its
 * index yields.
 */
package app.binding

import app.ui.UiUtils.Companion.toStateFlow
import app.section.LoadStateAdapter
import app.section.LoadStateConfig
import com.cyroren.pz.R

class SpecialsViewModelFactoryProvider(
        private val fragment: SpecialDetailsFragment,
        private val index: Int
        ) : () -> Any {

    override fun invoke(): Any {
        // Indices 2 and 5 to 7 wrap states with toStateFlow, while 3 and 4 return the observe
        // calls' results as they are. Any index outside 0 to 7, including negative ones, falls to
        // the load state.
        return when (index) {
            0 -> fragment.viewModelFactory
            1 -> {
                val config = LoadStateConfig()
                config.retryText = fragment.getString(R.string.button_retry)
                config.showRetry = true
                LoadStateAdapter(config)
            }
            2 -> fragment.viewModel.cartState.toStateFlow()
            3 -> fragment.viewModel.observeCart()
            4 -> fragment.viewModel.observeFavorites()
            5 -> fragment.viewModel.favoritesState.toStateFlow()
            6 -> fragment.viewModel.accountState.toStateFlow()
            7 -> fragment.viewModel.regionState.toStateFlow()
            else -> fragment.viewModel.loadState.toStateFlow()
        }
    }
}
