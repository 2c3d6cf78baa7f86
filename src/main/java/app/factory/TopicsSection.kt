/*
 * Adapter section for the rating topics; each row is a TopicViewHolder built from
 * item_rating_topic. Selection is shown by icon opacity: checked rows at full alpha, others at
 * half. The opacity is set both when a row is bound and when its checked state changes. A row
 * click toggles that item in the checked set kept by the base adapter, which the fragment reads on
 * send.
 */
package app.factory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import app.ui.dpToPx
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderRateTopic

class TopicsSection(selectionMode: SelectionMode) : SingleChoiceAdapter(selectionMode), View.OnClickListener {

    override fun createViewHolder(viewType: Int, rowView: View): RecyclerView.ViewHolder =
        TopicViewHolder(rowView, this)

    override fun getLayoutId(viewType: Int) = R.layout.item_rating_topic

    /**
     * Toggles by current membership: a checked item becomes unchecked and an unchecked one becomes
     * checked.
     */
    override fun onClick(v: View) {
        if (v.tag is TopicViewHolder) {
            val position = (v.tag as TopicViewHolder).bindingAdapterPosition
            // NO_POSITION means the row has no current adapter position, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position)
                setItemChecked(item, !checkedItems.contains(item))
            }
        }
    }

    override fun setItemChecked(holder: RecyclerView.ViewHolder, selected: Boolean) {
        (holder as TopicViewHolder)
            .binding.icon.alpha = if (selected) 1f else .5f
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        selected: Boolean
    ) {
        (holder as TopicViewHolder).also { viewHolder ->
            val rateTopic = (item as OrderRateTopic)
            with(viewHolder.binding) {
                // The same placeholder is shown while loading and when loading fails.
                icon.load(rateTopic.iconUrl) {
                    placeholder(R.drawable.placeholder_card)
                    error(R.drawable.placeholder_card)
                    transformations(RoundedCornersTransformation(dpToPx(100).toFloat()))
                }
                title.text = rateTopic.title
                icon.alpha = if (selected) 1f else .5f
                // Outer cells get base_16 on their outer side and base_10 elsewhere. For example,
                // with 3 items, position 0 gets 16 on the left, position 2 gets 16 on the right,
                // and position 1 gets 10 on both sides.
                viewHolder.leftPaddingRes = if (position == 0) R.dimen.base_16 else R.dimen.base_10
                viewHolder.rightPaddingRes =
                    if (position == getSectionItemCount() - 1) R.dimen.base_16 else R.dimen.base_10
            }
        }
    }

}
