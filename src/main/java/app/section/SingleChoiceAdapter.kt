package app.section

import androidx.recyclerview.widget.RecyclerView

/**
 * A list section whose items can be checked. In SINGLE_CHOICE mode checking an item unchecks
 * the one checked before; in MULTI_CHOICE mode each item is checked on its own.
 */
abstract class SingleChoiceAdapter(private val selectionMode: SelectionMode) : BannerSection() {
    private val checkedItems = ArrayList<DiffableItem<*>>()

    /**
     * Shows the items with the given ones checked. In SINGLE_CHOICE mode only the first of them
     * stays checked.
     */
    fun setItems(items: List<DiffableItem<*>>?, checked: List<DiffableItem<*>>?) {
        checkedItems.clear()
        if (checked != null) {
            if (selectionMode == SelectionMode.SINGLE_CHOICE) {
                checked.firstOrNull()?.let { checkedItems.add(it) }
            } else {
                checkedItems.addAll(checked)
            }
        }
        // A rebind is needed for items that stay the same but change their checked state.
        submitList(items) { notifyRangeChanged(0, getSectionItemCount(), PAYLOAD_CHECKED) }
    }

    /**
     * Checks or unchecks the item. Only the rows whose checked state changed are rebound, with the
     * PAYLOAD_CHECKED payload.
     */
    fun setItemChecked(item: DiffableItem<*>, checked: Boolean) {
        if (checked) {
            if (checkedItems.contains(item)) {
                return
            }
            if (selectionMode == SelectionMode.SINGLE_CHOICE) {
                val previous = ArrayList(checkedItems)
                checkedItems.clear()
                previous.forEach { notifyCheckedChanged(it) }
            }
            checkedItems.add(item)
        } else if (!checkedItems.remove(item)) {
            return
        }
        notifyCheckedChanged(item)
    }

    private fun notifyCheckedChanged(item: DiffableItem<*>) {
        val position = items.indexOf(item)
        if (position >= 0) {
            notifyRangeChanged(position, 1, PAYLOAD_CHECKED)
        }
    }

    protected abstract fun bindItem(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, isChecked: Boolean)

    /**
     * Updates only the checked look of a bound row.
     */
    protected abstract fun setItemChecked(holder: RecyclerView.ViewHolder, isChecked: Boolean)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val isChecked = checkedItems.contains(item)
        if (payloads.isNotEmpty() && payloads.all { it == PAYLOAD_CHECKED }) {
            setItemChecked(holder, isChecked)
        } else {
            bindItem(holder, item, position, isChecked)
        }
    }

    companion object {
        const val PAYLOAD_CHECKED = "checked"
    }
}
