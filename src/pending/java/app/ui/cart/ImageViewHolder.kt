package app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.LazyBindingDelegate
import com.cyroren.pz.databinding.ItemImageBinding

class ImageViewHolder(view: View, listener: View.OnClickListener, itemsViewHolder: RecyclerView.ViewHolder) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemImageBinding by LazyBindingDelegate { holder: ImageViewHolder ->
        ItemImageBinding.bind(holder.itemView)
    }

    init {
        // The tag is the owning item row's holder, not this one, so an image click resolves to
        // that item.
        viewBinding.image.tag = itemsViewHolder
        viewBinding.image.setOnClickListener(listener)
    }
}
