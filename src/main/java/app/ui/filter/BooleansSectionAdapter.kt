/*
 * Shows one boolean facet with several values as a titled section holding a nested, wrapping list
 * of single-choice checkboxes. Each bind builds a CheckboxAdapter over the facet's filters, passes
 * the already checked ones as the selection, and routes its check events back to onFilterChecked.
 * That method writes the new state into the matching Filter of the facet this adapter holds, so
 * the facet object itself carries the user's choices.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.FilterFacet
import com.google.android.flexbox.FlexboxLayoutManager
import app.section.BannerView
import app.section.DiffableItem
import app.section.OnItemCheckedListener
import app.section.SelectionMode
import app.section.addSections

class BooleansSectionAdapter : BannerView(), OnItemCheckedListener {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_booleans_filter_section

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // createViewHolder only builds BooleansSectionViewHolder, so the cast holds for every
        // holder this adapter created.
        val itemHolder = holder as BooleansSectionViewHolder
        (item as FilterFacet?)?.let { facet ->
            itemHolder.viewBinding.let {
                val parentAdapter = itemHolder.parentAdapter
                it.titleText.text = facet.name
                it.recyclerView.let { recycler ->
                    recycler.layoutManager = FlexboxLayoutManager(itemHolder.viewBinding.root.context)
                    val concatAdapter = ConcatAdapter()
                    with(CheckboxAdapter(SelectionMode.SINGLE_CHOICE)) {
                        val filters = facet.data
                        // checks is the subset of filters already marked checked; when data is
                        // null, both lists passed to setItems are null.
                        val checks = filters?.filter { f -> f.checked }
                        setItems(filters, checks)
                        // Check changes from the nested list reach this adapter's onFilterChecked.
                        this.listener = parentAdapter
                        concatAdapter.addSections(this)
                    }
                    recycler.adapter = concatAdapter
                }
            }
        }
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        BooleansSectionViewHolder(this, view)

    /**
     * Matches by key and updates only the first filter with that key; with no item set, null data
     * or no matching key, nothing changes.
     */
    override fun onFilterChecked(item: DiffableItem<*>, pos: Int, isChecked: Boolean) {
        val filter = item as Filter
        (this.item as FilterFacet?)?.data?.firstOrNull { it.key == filter.key }?.checked = isChecked
    }
}
