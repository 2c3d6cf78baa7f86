package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Filter

class FilterChipAdapter(mode: SelectionMode) : SingleChoiceAdapter(mode),
    View.OnClickListener {

    /**
     * The filters the chips show, "all" first; setting it shows them with the checked ones
     * marked.
     */
    var flow: List<Filter> = emptyList()
        set(value) {
            field = value
            setItems(value, value.filter { it.checked })
        }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_filter_chip
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return FilterChipViewHolder(view, this)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder?,
        item: DiffableItem<*>,
        position: Int,
        selected: Boolean
    ) {
        (holder as FilterChipViewHolder)
            .viewBinding.textView.text = (item as Filter).value

        // The selected state comes from the adapter's selection, so a rebound row matches what
        // setItemChecked last set.
        holder.viewBinding.textView.setSelected(selected)
    }

    override fun onClick(v: View) {
        if (v.tag is FilterChipViewHolder) {
            val viewHolder: FilterChipViewHolder = v.tag as FilterChipViewHolder
            val position: Int = viewHolder.bindingAdapterPosition

            // A holder with no adapter position drops the click.
            if (position != RecyclerView.NO_POSITION) {
                val item: Filter = getItem(position) as Filter
                // The chip at position 0 can only be switched on by a tap, never off. Every other
                // chip toggles both ways.
                if (position != 0 || !item.checked) {
                    item.checked = !item.checked
                    setItemChecked(item, item.checked)
                }
            }
        }
    }

    override fun setItemChecked(holder: RecyclerView.ViewHolder, selected: Boolean) {
        (holder as FilterChipViewHolder)
            .viewBinding.textView.setSelected(selected)
    }
}
