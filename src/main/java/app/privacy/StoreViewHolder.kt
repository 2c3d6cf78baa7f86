/*
 * Holds one store row's views and routes taps on the row, map button, distance label and favourite
 * toggle to the shared StoresSection listener, tagging each view with this holder so the listener
 * can look up the tapped row.
 */
package app.privacy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemStoreBinding

class StoreViewHolder(view: View, listener: StoresSection) : RecyclerView.ViewHolder(view) {
    val binding: ItemStoreBinding by viewBinding(ItemStoreBinding::bind)

    init {
        with(binding) {
            layout.setOnClickListener(listener)
            layout.tag = this@StoreViewHolder
            showOnMap.setOnClickListener(listener)
            showOnMap.tag = this@StoreViewHolder
            distance.setOnClickListener(listener)
            distance.tag = this@StoreViewHolder
            favorite.setOnClickListener(listener)
            favorite.tag = this@StoreViewHolder
        }
    }
}
