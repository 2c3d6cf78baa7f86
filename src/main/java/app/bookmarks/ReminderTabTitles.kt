package app.bookmarks

import com.cyroren.pz.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The reminders pager's tab titles (ReminderFlowCollector's TabLayoutMediator): the titles step
 * of the R8 callback hub app.checkout.TaskCallbackDispatcher (branch 12, its onConfigureTab),
 * which waits in the holding area with the library steps R8 merged into it.
 */
class ReminderTabTitles(private val reminderFragment: ReminderFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get a title; any other tab is left without text.
        when (position) {
            0 -> tab.text = reminderFragment.getString(R.string.title_reminder_schedule)
            1 -> tab.text = reminderFragment.getString(R.string.title_reminder_items)
        }
    }
}
