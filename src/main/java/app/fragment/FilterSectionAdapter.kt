/*
 * Binds a facet's Filter values into checkable rows on top of the single- or multi-choice base
 * adapter. A row click reaches onClick through FilterViewHolder, toggles that Filter's checked
 * flag and passes the new state to setItemChecked; selectAll applies one state to every item. The
 * holder-based overrides only set the row's checkbox.
 */
package app.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Filter

class FilterSectionAdapter(
    selectionMode: SelectionMode,
) : SingleChoiceAdapter(selectionMode), View.OnClickListener {

    override fun getLayoutId(position: Int) = R.layout.item_filter

    override fun createViewHolder(viewType: Int, view: View) = FilterViewHolder(view, adapter = this)

    override fun onClick(view: View) {
        val viewHolder = view.tag
        // The holder stores itself in its root view's tag; a view without it is ignored.
        if (viewHolder is FilterViewHolder) {
            val position = viewHolder.bindingAdapterPosition

            // The holder has no position in this adapter, for example while it is being removed,
            // so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val item = getItem(position) as Filter

            when (view.id) {
                else -> item.checked = !item.checked
            }

            setItemChecked(item, item.checked)
        }
    }

    /**
     * Checks or unchecks every filter in the list (the facet dialog's select-all button).
     */
    fun selectAll(isChecked: Boolean) {
        // Iterates a snapshot of items, so the loop does not depend on changes made by
        // setItemChecked.
        for (item in items.toList()) {
            (item as Filter).checked = isChecked
            setItemChecked(item, isChecked)
        }
    }

    /**
     * Only updates the checkbox of a bound row; the Filter's own flag is set by the callers.
     */
    override fun setItemChecked(holder: RecyclerView.ViewHolder, isChecked: Boolean) {
        val viewHolder = holder as FilterViewHolder
        with(viewHolder.binding) {
            secondCheckedText.isChecked = isChecked
        }
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        isChecked: Boolean,
    ) {
        val viewHolder = holder as FilterViewHolder
        val filterItem = item as Filter

        with(viewHolder.binding) {
            // The row shows the filter's value, not its key.
            secondCheckedText.text = filterItem.value
            secondCheckedText.isChecked = isChecked
        }
    }
}
