/*
 * Lists non-boolean facets by name with a count of chosen values, and turns a tap on a row into an
 * emission on facetClicks, which the filter dialog collects to open an editor for that facet.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.FilterFacet
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BannerSection
import app.section.DiffableItem

class FacetAdapter : BannerSection(), View.OnClickListener {
    /**
     * tryEmit from the click handler never suspends; the one-slot buffer holds a click while a
     * collector is busy, and a further click before it drains is dropped.
     */
    val facetClicks = MutableSharedFlow<FilterFacet>(extraBufferCapacity = 1)

    override fun onClick(v: View) {
        if (v.tag is FacetViewHolder) {
            val holder = v.tag as FacetViewHolder
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val facet = getItem(pos) as FilterFacet
                when (v.id) {
                    else -> facetClicks.tryEmit(facet)
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_filter_facet
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        FacetViewHolder(view, this)

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        // Any payload means a partial update, and this adapter then leaves the row as it is.
        if (payloads?.isNotEmpty() == true) {
            return
        }

        val itemHolder = holder as FacetViewHolder
        val facet = item as FilterFacet
        itemHolder.viewBinding.let {
            it.nameText.text = facet.name

            val context = holder.itemView.context
            it.countText.let { textView ->
                textView.text = facet.chosenCountText(context)
                // The count is hidden only when hasChecked is false.
                textView.visibility = when (facet.hasChecked) {
                    false -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }
    }
}
