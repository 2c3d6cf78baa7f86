package app.cart.actions

import app.ui.UiUtils

/**
 * Only indices 0 to 2 pick a specific value; every other index, including negatives, returns the
 * navigation events.
 */
class ViewModelFactoryGetter(private val owner: ScanFragment, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Returns the view model factory.
                return owner.viewModelFactory
            }
            1 -> {
                // Wraps the scan events.
                return with(UiUtils) { owner.scanEvents.toStateFlow() }
            }
            2 -> {
                // Returns the cart events.
                return owner.cartEvents
            }
            else -> {
                // Returns the navigation events.
                return owner.navigationEvents
            }
        }
    }
}
