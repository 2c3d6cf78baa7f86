/*
 * Wraps one checked item row. Most of the row's views are tagged with this holder and share the
 * ItemsSectionAdapter as click listener, so its onClick can map a clicked view back to a position.
 * Each holder owns an AnaloguesAdapter fed the shared replace and item click flows, and shows it
 * in a nested list through a ConcatAdapter.
 */
package app.order.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemItemCheckInStoreBinding
import com.cyroren.pz.valueobject.Item
import app.decoration.GridSpacingDecoration
import app.decoration.ItemOffsetsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.SectionUtils

class ItemInStoreViewHolder(
    itemView: View,
    clickListener: ItemsSectionAdapter,
    replaceClick: MutableSharedFlow<Item>,
    itemClick: MutableSharedFlow<Item>,
) : RecyclerView.ViewHolder(itemView), ItemOffsetsProvider {
    val viewBinding: ItemItemCheckInStoreBinding by viewBinding(ItemItemCheckInStoreBinding::bind)

    /**
     * Created per holder, so each row's nested analogues list keeps its own adapter;
     * ItemsSectionAdapter refills it on full binds.
     */
    val analoguesSection = AnaloguesAdapter(replaceClick, itemClick)

    /**
     * Returns insets negated from the base_8 dimension on the left and right and from base_5 on
     * top and bottom, built anew on each call.
     */
    override fun getOffsets(): Rect {
            val res = itemView.context.resources

            val margin = Rect(
                -res.getDimensionPixelSize(R.dimen.base_8),
                -res.getDimensionPixelSize(R.dimen.base_5),
                -res.getDimensionPixelSize(R.dimen.base_8),
                -res.getDimensionPixelSize(R.dimen.base_5)
            )
            return margin
        }

    /**
     * ItemsSectionAdapter.onClick checks this tag to find the holder, and it ignores a click from
     * any view that lacks it.
     */
    init {
        viewBinding.apply {
            itemView.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            recipeIcon.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            infoButton.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            addButton.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            counterGroup.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            counterValue.also {
                it.setOnClickListener(clickListener)
                it.tag = this@ItemInStoreViewHolder
            }
            favoriteCheckBox.also {
                it.visibility = View.GONE
                it.setOnClickListener(clickListener)
                // The favorite button is tagged with the binding, not the holder.
                it.tag = this
            }

            analoguesList.also { recycler ->
                recycler.adapter = ConcatAdapter().also { SectionUtils.addSections(it, analoguesSection) }
                recycler.addItemDecoration(GridSpacingDecoration(0, 1))
            }
        }
    }
}
