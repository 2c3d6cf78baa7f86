package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OfferSpecialsTab
import app.section.DiffableItem
import app.section.OnItemCheckedListener
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import app.section.YouTubePlayerOwner

/**
 * Tab strip whose clicks check exactly one tab; a view holder for each tab gets this adapter as
 * its click listener. The checked tab goes to [tabListener] as the selected one.
 */
class TabsAdapter(tabListener: YouTubePlayerOwner) : SingleChoiceAdapter(SelectionMode.SINGLE_CHOICE), View.OnClickListener {

    init {
        listener = object : OnItemCheckedListener {
            override fun onFilterChecked(item: DiffableItem<*>, position: Int, isChecked: Boolean) =
                tabListener.onTabSelected(item, position, isChecked)
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_offer_special_tab

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return OfferSpecialTabViewHolder(view, this)
    }

    override fun onClick(v: View) {
        // Only views tagged with their tab view holder are handled.
        if (v.tag is OfferSpecialTabViewHolder) {
            val position = (v.tag as OfferSpecialTabViewHolder).bindingAdapterPosition
            // A holder without an adapter position yields NO_POSITION, and the click is dropped.
            if (position == RecyclerView.NO_POSITION) return
            // Only the clicked tab stays checked
            items.forEachIndexed { index, tab ->
                val item = tab as OfferSpecialsTab
                if (index == position) {
                    item.isChecked = true
                    // Only the clicked tab is passed to setItemChecked; the others are just unchecked.
                    setItemChecked(item, true)
                } else {
                    item.isChecked = false
                }
            }
        }
    }

    override fun setItemChecked(holder: RecyclerView.ViewHolder, checked: Boolean) {
        (holder as OfferSpecialTabViewHolder).viewBinding.text.isChecked = checked
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, checked: Boolean) {
        (holder as OfferSpecialTabViewHolder).viewBinding.text.text = (item as OfferSpecialsTab).name
        // Set on every bind so a recycled holder drops the previous tab's checked state.
        holder.viewBinding.text.isChecked = checked
    }

}
