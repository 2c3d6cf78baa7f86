package app.db.insert

import app.notifications.FilterChipAdapter
import app.notifications.NotificationsFragment
import app.section.DiffableItem
import app.section.OnItemCheckedListener
import com.cyroren.pz.valueobject.Filter

/**
 * The notifications list's filter chips listener: each check change reloads the list for the
 * checked filters. The "all" chip stands for no filter: when it is checked, or nothing else is,
 * every notification is listed.
 */
internal class SectionListener(
    private val adapter: FilterChipAdapter,
    private val fragment: NotificationsFragment
) : OnItemCheckedListener {

    override fun onFilterChecked(item: DiffableItem<*>, position: Int, isChecked: Boolean) {
        val checked = adapter.getCheckedItems().filterIsInstance<Filter>()
        val filters = if (checked.any { it.key == "all" }) {
            null
        } else {
            checked.takeIf { it.isNotEmpty() }
        }
        fragment.viewModel.applyFilters(filters)
    }
}
