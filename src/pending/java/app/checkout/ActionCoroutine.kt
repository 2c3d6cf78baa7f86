package app.checkout

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.shell.StateSink
import app.camera.CartFragment
import app.reminder.ReminderEditFragment
import app.search.SearchFragment
import app.ui4.UiElement
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.trackSearchOpened
import app.binding2.FilterScreenBinding
import app.binding2.FormScrollBinding
import com.cyroren.pz.databinding.HomeScreenBinding
import app.binding2.SearchListBinding
import app.binding2.SearchListBinding2
import app.binding2.SearchScreenBinding
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.launch

class ActionCoroutine(
    private val type: Int,
    private val input: Any?,
    private val target: Any?,
    private val value: Boolean
) {

    /**
     * type selects the branch and fixes what input and target must be; a mismatch throws
     * ClassCastException at the cast.
     */
    suspend fun run() {
        when (type) {
            1 -> {
                val fragment = target as SearchFragment
                if (value) {
                    // A null text becomes an empty query, which is stored before the search runs.
                    val query = (input as SearchScreenBinding).searchInput.text?.toString() ?: ""
                    fragment.sectionViewModel().setQuery(query)
                    fragment.sectionViewModel().search(query)
                }
            }
            3 -> {
                val fragment = target as ReminderEditFragment
                val v = input as FormScrollBinding
                val isEnabled = value
                // INVISIBLE rather than GONE keeps the end date's space in the layout.
                v.endDate.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
                // Filled only when shown and empty, so a date already set is kept.
                if (v.endDate.visibility == View.VISIBLE && v.endDate.text.isEmpty()) {
                    // Default end date is one day after the start
                    val toToday = fragment.reminder.startDate + 86400L
                    // startDate is in seconds and the formatter takes milliseconds: a start of
                    // 1000 gives 87400 s, formatted as 87,400,000 ms.
                    val date = fragment.dateFormat.format(toToday * 1000L)
                    v.endDate.text = String.format("по: %s", date)
                }
            }
            0 -> {
                val address = input as DeliveryAddress
                if (value) {
                    // The flag is set at once, before removeAddress runs in the launched
                    // coroutine.
                    address.deleted = true
                    val vm = (target as DeliveryAddressesFragment).viewModel
                    // viewModelScope ties removal to the view model's lifetime, not the caller's
                    // coroutine.
                    vm.viewModelScope.launch {
                        vm.removeAddress(address)
                    }
                }
            }
            2 -> {
                val str = input as String
                val h7 = target as FilterScreenBinding
                h7.clear.visibility = if (str.isNotEmpty()) View.VISIBLE else View.GONE
                // The mic shows only with an empty field and value true; clear shows for any text.
                h7.mic.visibility = if (str.isEmpty() && value) View.VISIBLE else View.GONE
            }
            5 -> {
                if (value) {
                    val h0 = input as HomeScreenBinding
                    h0.searchInput.clearFocus()
                    AnUtils.instance.trackEvent(UiElement.uiItem006)
                    trackSearchOpened("Home")
                    val view = target as StateSink<*>
                    val b = SearchFragment.newInstance()
                    view.openScreen(b)
                }
            }
            // Branches 4 and 6 differ only in the binding type; both send the same event and the
            // "Groups" label.
            4 -> {
                if (value) {
                    val h0 = input as SearchListBinding2
                    h0.searchInput.clearFocus()
                    AnUtils.instance.trackEvent(UiElement.uiItem007)
                    trackSearchOpened("Groups")
                    val view = target as StateSink<*>
                    val b = SearchFragment.newInstance()
                    view.openScreen(b)
                }
            }
            6 -> {
                if (value) {
                    val h0 = input as SearchListBinding
                    h0.searchInput.clearFocus()
                    AnUtils.instance.trackEvent(UiElement.uiItem007)
                    trackSearchOpened("Groups")
                    val view = target as StateSink<*>
                    val b = SearchFragment.newInstance()
                    view.openScreen(b)
                }
            }
            else -> {
                // Every type outside 0–6 lands here, with input and target swapped in meaning:
                // input is the cart fragment, target the check.
                val fragment = input as CartFragment
                val check = target as CartCheck
                if (value) {
                    val launcher = fragment.orderCheckLauncher
                    val intent = Intent(
                        fragment.context,
                        OrderCheckActivity::class.java
                    )
                    intent.putExtra("arg_type", "type_delivery")
                    intent.putExtra(
                        "ARGS_PROMOCODE",
                        fragment.promocodeAdapter.currentPromocode()
                    )
                    intent.putExtra("ARGS_CART_CHECK", check)
                    launcher.launch(intent)
                }
            }
        }
    }
}
