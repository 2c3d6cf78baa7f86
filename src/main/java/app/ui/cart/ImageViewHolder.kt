/*
 * Holds one carousel image. The image carries the owning item row's holder as its tag, so the
 * shared click listener can tell which item was tapped.
 */
package app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemImageBinding

class ImageViewHolder(view: View, listener: View.OnClickListener, itemsViewHolder: RecyclerView.ViewHolder) :
    RecyclerView.ViewHolder(view) {

    val viewBinding: ItemImageBinding by LazyViewBindingProperty { holder: ImageViewHolder ->
        ItemImageBinding.bind(holder.itemView)
    }

    init {
        viewBinding.image.tag = itemsViewHolder
        viewBinding.image.setOnClickListener(listener)
    }
}
