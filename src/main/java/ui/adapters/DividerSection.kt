/*
 * Shows a blank spacer row whose height comes from the constructor and is set again on every bind.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/** A blank row [heightPx] pixels high between sections. */
class DividerSection(private val heightPx: Int) : BannerView() {

    override fun allowsNullItem(): Boolean = true

    override fun getLayoutId(viewType: Int): Int = R.layout.item_divider_space

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // Reassigning the params makes the row lay out again at heightPx, overriding the height
        // that item_divider_space declares.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = heightPx }
    }
}
