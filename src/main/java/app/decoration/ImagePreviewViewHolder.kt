/*
 * Wraps a preview cell view and binds its layout lazily, the first time viewBinding is read.
 */
package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemImagePreviewBinding

class ImagePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewBinding by lazy { ItemImagePreviewBinding.bind(itemView) }
}
