/*
 * Shows each sort option as a radio row and turns a tap into an ItemsSort emitted on
 * selectionChannel. Each SortViewHolder stores itself in its view's tag and uses this adapter as
 * its click listener, so onClick goes from the tapped view to its holder, then to its adapter
 * position and the item there. The radio's checked state comes only from the isSelected flag that
 * bindItem and setItemChecked receive.
 */
package app.sort

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Адаптер одиночного выбора варианта сортировки (SINGLE_CHOICE).
 *
 * При выборе значения эмитит [ItemsSort] в [selectionChannel].
 *
 * @see SortDialogFragment
 * @see ItemsSort
 */
class SortAdapter : SingleChoiceAdapter(SelectionMode.SINGLE_CHOICE), View.OnClickListener {

    /**
     * With one slot of buffer, tryEmit from the click handler succeeds without suspending while
     * someone collects; with no collector the value is dropped, since nothing is replayed.
     */
    val selectionChannel = MutableSharedFlow<ItemsSort>(extraBufferCapacity = 1)

    override fun onClick(view: View) {
        val holder = view.tag as? SortViewHolder ?: return
        // A holder that is being removed or awaiting layout reports NO_POSITION, and the tap is
        // then ignored.
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val item = getItem(position) as ItemsSort
        selectionChannel.tryEmit(item)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_sort
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = SortViewHolder(view, this)
    override fun setItemChecked(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        (holder as SortViewHolder).run {
            viewBinding.primaryRadio.isChecked = isSelected
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, isSelected: Boolean) {
        (holder as SortViewHolder).run {
            with(item as ItemsSort) {
                viewBinding.primaryRadio.text = name
            }
            viewBinding.primaryRadio.isChecked = isSelected
        }
    }
}
