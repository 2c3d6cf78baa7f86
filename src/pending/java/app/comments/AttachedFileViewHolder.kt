package app.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageRemoveItemBinding

/**
 * One adapter instance serves as the click listener for every row.
 */
class AttachedFileViewHolder(itemView: View, onClickListener: AttachedFilesAdapter) :
    RecyclerView.ViewHolder(itemView) {

    @JvmField
    val binding: ImageRemoveItemBinding = ImageRemoveItemBinding.bind(itemView)

    init {
        // The tag lets the shared listener find this holder and its position.
        binding.actionButton.tag = this
        binding.actionButton.setOnClickListener(onClickListener)
    }
}
