/*
 * Holds the link row's binding and wires its root to the adapter; the tag lets
 * LinkSectionAdapter.onClick map a clicked view back to this holder.
 */
package app.seldenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemLinkBinding

class LinkViewHolder(
    view: View,
    onClickListener: LinkSectionAdapter
) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemLinkBinding::bind)

    init {
        viewBinding.root.tag = this
        viewBinding.root.setOnClickListener(onClickListener)
    }
}
