package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewHolderBinder
import com.cyroren.pz.databinding.ItemImageBinding

class ImageViewHolder(itemView: View, listener: ClientSubscriber) : RecyclerView.ViewHolder(itemView) {
    val viewBinding: ItemImageBinding by ViewHolderBinder { holder: RecyclerView.ViewHolder ->
        ItemImageBinding.bind(holder.itemView)
    }

    init {
        viewBinding.image.setOnClickListener(listener)
        // The tag holds this holder so the shared listener can tell which image was clicked.
        viewBinding.image.tag = this
    }
}
