package app.checkout2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.checkorder.CheckOrderListFragment
import app.pin.render.CheckOrderMapFragment

/** The check-order screen's pages, in its tabs' order (setupTabs): the store list, then the map. */
class CheckOrderPagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CheckOrderListFragment() else CheckOrderMapFragment()
}
