/*
 * Binds an attached-file row and tags its action button with the holder, so the shared adapter
 * listener can find which row was clicked.
 */
package app.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemAttachedFileBinding

class AttachedFileViewHolder(itemView: View, onClickListener: AttachedFilesAdapter) :
    RecyclerView.ViewHolder(itemView) {

    @JvmField
    val binding: ItemAttachedFileBinding = ItemAttachedFileBinding.bind(itemView)

    init {
        binding.actionButton.tag = this
        binding.actionButton.setOnClickListener(onClickListener)
    }
}
