/*
 * Holds one tabs card whose inner RecyclerView shows the tab strip through a ConcatAdapter; the
 * strip adapter reports tab choices to the wrapper's tab listener.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemTabsWrapperBinding
import app.section.SectionUtils

class TabsWrapperViewHolder(outer: TabsWrapperAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemTabsWrapperBinding::bind)
    /**
     * The wrapper's tab listener is passed on to the tabs adapter.
     */
    val tabsAdapter by lazy { TabsAdapter(outer.tabClickListener) }

    /**
     * Reading tabsAdapter here creates it, so each holder attaches the strip once.
     */
    init {
        with(viewBinding.recyclerView) {
            val concatAdapter = ConcatAdapter()
            SectionUtils.addSections(concatAdapter, tabsAdapter)
            adapter = concatAdapter
        }
    }
}
