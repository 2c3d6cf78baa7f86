/*
 * Binds a banner row's image and makes it clickable: the image carries this holder as its tag, so
 * the adapter's onClick can find the row.
 */
package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemFlocktoryBannerBinding

class BannerViewHolder(itemView: View, listener: OrderBannerAdapter) : RecyclerView.ViewHolder(itemView) {

    val viewBinding by lazy { ItemFlocktoryBannerBinding.bind(itemView) }

    init {
        viewBinding.imageView.tag = this

        viewBinding.imageView.setOnClickListener(listener)
    }
}
