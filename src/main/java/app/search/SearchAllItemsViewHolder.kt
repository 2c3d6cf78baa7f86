package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemSearchAllItemsBinding

internal class SearchAllItemsViewHolder(view: View, clickListener: SearchAllItemsSection) :
    RecyclerView.ViewHolder(view) {

    val binding by lazy { ItemSearchAllItemsBinding.bind(view) }

    /**
     * The row's button is the click target. Unlike the other holders, no tag is set.
     */
    init {
        binding.secondButton.setOnClickListener(clickListener)
    }
}
