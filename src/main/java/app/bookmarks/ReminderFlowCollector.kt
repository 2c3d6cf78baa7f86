/*
 * Reacts to values from the reminders screen's flows, with the handling chosen by a kind fixed at
 * construction. Kind 0 takes the selected city; when its offset differs from the device's, it
 * shows a warning dialog whose positive button opens settings. Kind 1 takes the item reminder
 * list, toggles the empty view against the tabs and pager, and sets up the pager once. Any other
 * kind shows a removal notice when a resource succeeds.
 */
package app.bookmarks

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.checkout.DialogClickAction
import app.storage.AppUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ReminderFlowCollector(private val fragment: ReminderFragment,
                            private val injectClassId: Int
) : FlowCollector<Any?> {



    override suspend fun emit(value: Any?) {
        when(injectClassId) {
            0 -> {
                // A null city shows nothing.
                val city = value as City?
                if (city != null) {
                    val timeZoneOffset = city.timezone
                    // rawOffset is in milliseconds and excludes daylight saving. Dividing by 1000
                    // gives seconds, for example 10800 for UTC+3, which is the unit city.timezone
                    // is compared in.
                    val deviceTimeZoneOffset = (TimeZone.getDefault().rawOffset / 1000).toLong()
                    val deviceTimeZoneName = Calendar.getInstance().timeZone.getDisplayName(false, TimeZone.SHORT, Locale.getDefault())
                    val message = AppUtils.buildText(TimezoneSpanBuilder(deviceTimeZoneName, timeZoneOffset))
                    // warn when the device time zone differs from the selected city's
                    if (timeZoneOffset != deviceTimeZoneOffset) {
                        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme)
                            .setTitle(fragment.getString(R.string.title_attention))
                            .setMessage(message)
                            .setPositiveButton(R.string.button_open_settings, DialogClickAction(fragment, 1))
                            .setNegativeButton(R.string.button_no, DialogButtonListener(0))
                            .create()
                            .show()
                    }
                }
                return
            }
            1 -> {
                val resources = value as Resource<List<ItemReminder>>
                if (resources.isSucceed) {
                    val data = resources.data
                    if (data != null) {
                        fragment.viewBinding.emptyView.isVisible = data.isEmpty()
                        fragment.viewBinding.tabLayout.isVisible = data.isNotEmpty()
                        fragment.viewBinding.viewPager.isVisible = data.isNotEmpty()
                        // The adapter null check makes the pager, page callback and tab mediator
                        // set up only once. Later lists only update visibility.
                        if (data.isNotEmpty() && fragment.viewBinding.viewPager.adapter == null) {
                            val selectedTabPosition = fragment.viewModel.selectedTab.value ?: 0
                            fragment.viewBinding.viewPager.adapter = ReminderPagerAdapter(fragment.requireActivity())
                            fragment.viewBinding.viewPager.registerOnPageChangeCallback(PageChangeListener(fragment))
                            TabLayoutMediator(fragment.viewBinding.tabLayout,
                                fragment.viewBinding.viewPager,
                                ReminderTabTitles(fragment)
                            )
                                .attach()
                            // The tab saved in selectedTab, or 0 when unset, is restored after the
                            // mediator attaches, without a scroll animation.
                            fragment.viewBinding.viewPager.setCurrentItem(selectedTabPosition, false)
                        }
                    }
                }
                if (resources.isError) {
                    resources.error?.printStackTrace()
                    // An error resource must carry its Throwable, since error!! throws otherwise.
                    UiUtils.showErrorDialog(fragment.requireContext(), resources.error!!)
                }
                return
            }
            else -> {
                // Any kind other than 0 and 1 lands here, and a resource that did not succeed
                // shows nothing.
                val data = value as Resource<*>
                if (data.isSucceed) {
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme)
                        .setMessage(fragment.getString(R.string.text_reminder_item_removed))
                        .setPositiveButton(R.string.button_ok, NoOpClickListener.INSTANCE)
                        .create()
                        .show()
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                    }
                }
                return
            }
        }
    }
}
