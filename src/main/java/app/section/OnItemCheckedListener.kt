package app.section

/**
 * Told when a SingleChoiceAdapter item is checked or unchecked through setItemChecked.
 */
interface OnItemCheckedListener {
    fun onFilterChecked(item: DiffableItem<*>, position: Int, isChecked: Boolean)
}
