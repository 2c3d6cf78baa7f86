/*
 * Shows a single text header row in a sectioned list. The title is stored as the section's item at
 * construction, and each bind writes it into the title view together with the fixed top margin
 * passed to the constructor.
 */
package ui.orders

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

internal class OrderHeaderSection(
    title: String, private val topMargin: Int
) : BannerView() {

    init {
        setItem(title)
    }

    override fun createViewHolder(viewType: Int, view: View) = OrderHeaderViewHolder(view)

    override fun getLayoutId(viewType: Int) = R.layout.item_order_header_section

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        with ((holder as OrderHeaderViewHolder).viewBinding) {
            val item = item as String
            title.text = item
            // updateLayoutParams casts to RecyclerView.LayoutParams, so the title view must be the
            // row's root as laid out by the RecyclerView, or binding throws.
            title.updateLayoutParams<RecyclerView.LayoutParams> {
                this.topMargin = this@OrderHeaderSection.topMargin
            }
        }
    }
}
