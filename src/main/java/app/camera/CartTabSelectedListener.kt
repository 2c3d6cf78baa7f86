/*
 * Keeps the cart fragment's checkoutType in step with the tab bar: a selected tab's Int tag
 * becomes checkoutType and is passed to showCart, while untagged tabs and reselection are ignored.
 */
package app.camera

import com.google.android.material.tabs.TabLayout

class CartTabSelectedListener(val fragment: CartFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.tag != null) {
            val asInt = tab.tag as Int
            fragment.checkoutType = asInt
            fragment.showCart(asInt)
        }
    }

}
