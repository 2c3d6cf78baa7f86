/*
 * Holds an image row and sends taps on its image to the listener passed in by its creator.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemImageBinding

class ImageViewHolder(itemView: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    val viewBinding: ItemImageBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemImageBinding.bind(holder.itemView)
    }

    init {
        viewBinding.image.setOnClickListener(listener)
        // The tag lets the shared listener find which holder was tapped.
        viewBinding.image.tag = this
    }
}
