/*
 * Drives the check order screen's location request and its list and map tabs. A location goes to
 * reloadRequests to start the check, or null when permission is refused. selectTab keeps one child
 * fragment per tab under a fixed tag, showing or hiding it rather than recreating it.
 */
package app.checkout2

import android.view.View
import app.checkorder.CheckOrderListFragment
import app.pin.render.CheckOrderMapFragment
import com.cyroren.pz.R

class ChildFragmentSwitcher(private val owner: CheckOrderFragment) {

    suspend fun requestLocation() {
        if (owner.requestLocationPermissions()) {
            owner.fetchLocation { location ->
                owner.viewModel.reloadRequests.tryEmit(location)
            }
        } else {
            // Without permission the check still runs, with no place.
            owner.viewModel.reloadRequests.tryEmit(null)
        }
    }

    fun selectTab(tab: Int) {
        owner.currentTab = tab
        // Tab 0 is the list and tab 1 the map; any other value hides both fragments and the tab
        // container.
        for (i in 0 until 2) {
            val fragment = owner.childFragmentManager.findFragmentByTag("check_order#$i")
            val isVisible = tab == i
            if (isVisible) {
                if (fragment != null) {
                    owner.childFragmentManager.beginTransaction()
                        .show(fragment)
                        .commitNow()
                } else {
                    // A tab shown for the first time is added under its tag, and commitNow applies
                    // this at once, so the next lookup already finds it.
                    owner.childFragmentManager.beginTransaction()
                        .add(
                            R.id.consumerContainer,
                            when (i) {
                                0 -> {
                                    CheckOrderListFragment()
                                }

                                1 -> {
                                    CheckOrderMapFragment()
                                }

                                else -> throw IllegalArgumentException()
                            },
                            "check_order#$i"
                        )
                        .commitNow()
                }
            } else if (fragment != null) {
                owner.childFragmentManager.beginTransaction()
                    .hide(fragment)
                    .commitNow()
            }
        }
        // Only the list tab shows the tab container.
        owner.viewBinding.tabContainer.visibility = when (tab) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
    }

}
