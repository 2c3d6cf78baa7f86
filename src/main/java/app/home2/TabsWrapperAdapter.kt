package app.home2

import android.view.View
import androidx.compose.runtime.DispatchingFunction0
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OfferSpecialsTab
import app.section.BaseSection
import app.section.YouTubePlayerOwner

class TabsWrapperAdapter(val tabClickListener: YouTubePlayerOwner) : BaseSection() {
    var tabs: List<OfferSpecialsTab> = emptyList()

    override fun getLayoutId(viewType: Int) = R.layout.item_tabs_wrapper

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = TabsWrapperViewHolder(this, view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        holder as TabsWrapperViewHolder
        // Held locally so the callback reads the same list that was submitted, even if tabs is
        // reassigned.
        val tabs = this.tabs
        // No tabs hides the whole card.
        holder.viewBinding.card.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        holder.tabsAdapter.submitList(tabs) {
            // The checked tab (else the first) is marked in the strip.
            DispatchingFunction0(9, tabs, holder).invoke()
            // Keep the checked tab in view once the list is applied
            val checked = tabs.indexOfFirst { it.isChecked }
            // With no checked tab the scroll position is left as it is.
            if (checked != -1) {
                holder.viewBinding.recyclerView.scrollToPosition(checked)
            }
        }
    }

    /**
     * Always one row holding the whole tab strip, even when it is hidden.
     */
    override fun getSectionItemCount() = 1
}
