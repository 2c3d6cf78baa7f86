/*
 * Binds paged Item rows, showing the name, an optional brand, an image and an add button, and
 * turns taps into two event streams. Each ItemViewHolder tags its row and its button with itself
 * and registers this adapter as their click listener. onClick reads the tag back, resolves the
 * holder's current position to an Item, and emits it to primaryClicks for a row tap or
 * secondaryClicks for a button tap.
 */
package app.about

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow

class ItemReminderAdapter : BasePagingAdapter(), View.OnClickListener {

    /**
     * With extraBufferCapacity 1, tryEmit succeeds without waiting for a collector. If one click
     * is still buffered, tryEmit returns false and the next click is dropped.
     */
    val primaryClicks = MutableSharedFlow<Item>(
        extraBufferCapacity = 1,
    )

    val secondaryClicks = MutableSharedFlow<Item>(
        extraBufferCapacity = 1,
    )

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_item_reminder
    }

    override fun onClick(v: View) {
        (v.tag as? ItemViewHolder)?.let { holder ->
            val position = holder.bindingAdapterPosition
            // A holder that is being removed or not yet laid out reports NO_POSITION, so its tap
            // is ignored.
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position) as Item?
                if (item != null) {
                    when (v) {
                        holder.viewBinding.itemLayout -> {
                            primaryClicks.tryEmit(item)
                        }
                        holder.viewBinding.addButton -> {
                            secondaryClicks.tryEmit(item)
                        }
                    }
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        diffItem: DiffableItem<*>?,
        position: Int,
        payloads: List<Any>,
    ) {
        holder as ItemViewHolder
        // A null entry, such as a paging placeholder, returns early and leaves whatever the holder
        // showed before.
        val item = diffItem as Item? ?: return
        with(holder.viewBinding) {
            nameText.text = item.name
            brandText.text = item.brandName
            brandText.isVisible = item.brandName.isNullOrEmpty().not()
            itemLayout.isVisible = true
            with(addButton) {
                text = context.getString(R.string.button_add)
            }
            with(itemImage) {
                val imageUrl = item.imageUrl
                load(imageUrl) {
                    placeholder(R.drawable.placeholder_card)
                    error(R.drawable.placeholder_card)
                }
            }
        }
    }

}
