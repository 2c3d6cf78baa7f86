package app.db.insert

import app.notifications.FilterChipAdapter
import app.notifications.NotificationsFragment
import app.section.DiffableItem
import app.section.OnItemCheckedListener
import com.cyroren.pz.valueobject.Filter

/**
 * The notifications list's filter chips listener: each check change reloads the list for the
 * checked filters. The "all" chip stands for no filter: when it is the chip checked, or no other
 * is checked, every notification is listed; checking another chip lists that kind.
 */
internal class SectionListener(
    private val adapter: FilterChipAdapter,
    private val fragment: NotificationsFragment
) : OnItemCheckedListener {

    override fun onFilterChecked(item: DiffableItem<*>, position: Int, isChecked: Boolean) {
        val checked = adapter.getCheckedItems().filterIsInstance<Filter>()
        val filters = if ((item as Filter).key == "all") {
            null
        } else {
            checked.filter { it.key != "all" }.takeIf { it.isNotEmpty() }
        }
        fragment.viewModel.applyFilters(filters)
    }
}
