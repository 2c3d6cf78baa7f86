/*
 * Forwards tab picks to OrdersFragment and ignores reselection and unselection.
 */
package ui.orders

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(val fragment: OrdersFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Untagged tabs are ignored; a tag must be an Int, and only tag 1 selects the archive, so
        // 0 or 2 both mean not archived.
        if (tab.tag != null) {
            val selectedTabPosition = tab.tag as Int
            fragment.currentTab = selectedTabPosition
            fragment.viewModel.setArchiveSelected(fragment.currentTab == 1)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
