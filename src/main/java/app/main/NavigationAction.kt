/*
 * Wraps a NavigationActivity action as a no-argument function picked by kind: 0 selects the orders
 * tab, 1 the cart tab, and any other kind returns viewModelFactory instead of Unit.
 */
package app.main

import com.cyroren.pz.R
import com.cyroren.pz.ui.navigation.NavigationActivity

class NavigationAction(private val activity: NavigationActivity, private val kind: Int) : Function0<Any> {
    override fun invoke() : Any {
        when (kind) {
            0 -> {
                activity.viewBinding.bottomNavigation.selectedItemId = R.id.nav_orders
                return Unit
            }
            1 -> {
                activity.viewBinding.bottomNavigation.selectedItemId = R.id.nav_cart
                return Unit
            }
            else -> {
                return activity.viewModelFactory
            }
        }
    }
}
