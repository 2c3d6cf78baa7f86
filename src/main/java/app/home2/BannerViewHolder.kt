/*
 * Binds one banner card and gives an item decoration horizontal offsets, built from the spacing
 * resources that BannersSectionAdapter assigns during binding.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemBannerBinding
import app.decoration.ItemOffsetsProvider

internal class BannerViewHolder(
    view: View,
    adapter: BannersSectionAdapter
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {
    val viewBinding: ItemBannerBinding by viewBinding(ItemBannerBinding::bind)
    var startSpacing = R.dimen.base_0
    var endSpacing = R.dimen.base_0

    init {
        val binding = viewBinding
        // The card root and the erid view both carry this holder as tag and share the adapter as
        // listener. The adapter tells them apart by view id.
        binding.root.tag = this
        binding.root.setOnClickListener(adapter)
        binding.erid.tag = this
        binding.erid.setOnClickListener(adapter)
    }

    override fun getOffsets(): Rect =
        Rect(
            itemView.context.resources.getDimensionPixelSize(startSpacing),
            itemView.context.resources.getDimensionPixelSize(R.dimen.base_0),
            itemView.context.resources.getDimensionPixelSize(endSpacing),
            itemView.context.resources.getDimensionPixelSize(R.dimen.base_0)
        )
}
