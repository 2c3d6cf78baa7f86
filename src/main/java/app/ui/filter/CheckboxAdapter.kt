/*
 * Renders each Filter as a checkbox labelled with its value, in the selection mode given to the
 * base adapter. Every holder sends row clicks here; onClick finds the Filter behind the row, flips
 * its checked flag and passes the checkbox's current state to the base setItemChecked.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Filter
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter

class CheckboxAdapter(
    mode: SelectionMode
) : SingleChoiceAdapter(mode), View.OnClickListener {

    override fun onClick(v: View) {
        // Rows carry their holder in the view tag, which is how a click is mapped back to a
        // position.
        if (v.tag is CheckboxViewHolder) {
            val holder = v.tag as CheckboxViewHolder
            val pos = holder.bindingAdapterPosition
            // NO_POSITION appears while a row is being removed or after the data changed since
            // layout; such clicks are ignored.
            if (pos != RecyclerView.NO_POSITION) {
                val filter = getItem(pos) as Filter
                filter.checked = !filter.checked
                setItemChecked(filter, holder.viewBinding.secondCheckBox.isChecked)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkbox

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        isChecked: Boolean
    ) {
        val itemHolder = holder as CheckboxViewHolder
        val filter = item as Filter
        with(itemHolder) {
            viewBinding.let {
                it.secondCheckBox.text = filter.value
                it.secondCheckBox.isChecked = isChecked
            }
        }
    }

    /**
     * Updates only the checkbox of a bound holder, without rereading the item.
     */
    override fun setItemChecked(holder: RecyclerView.ViewHolder, isChecked: Boolean) {
        val itemHolder = holder as CheckboxViewHolder
        itemHolder.viewBinding.secondCheckBox.isChecked = isChecked
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        CheckboxViewHolder(view, this)
}
