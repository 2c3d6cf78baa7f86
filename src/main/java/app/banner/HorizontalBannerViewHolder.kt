/*
 * Holds one banner card's binding and reports its horizontal spacing through ItemOffsetsProvider.
 * The constructor tags the image with this holder and makes the adapter its click listener, which
 * is how the adapter maps a tap back to a position.
 */
package app.banner

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemHorizontalBannerBinding

class HorizontalBannerViewHolder(
    view: View,
    listener: HorizontalBannerAdapter
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemHorizontalBannerBinding by viewBinding(ItemHorizontalBannerBinding::bind)

    init {
        viewBinding.imageView.tag = this
        viewBinding.imageView.setOnClickListener(listener)
    }

    @DimenRes
    var startMarginRes: Int = R.dimen.base_0

    @DimenRes
    var endMarginRes: Int = R.dimen.base_0

    /**
     * Left and right come from the margins set in bindViewHolder, which stay base_0 until the
     * first bind; top and bottom are always base_0.
     */
    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        return Rect(
            resources.getDimensionPixelSize(startMarginRes),
            resources.getDimensionPixelSize(R.dimen.base_0),
            resources.getDimensionPixelSize(endMarginRes),
            resources.getDimensionPixelSize(R.dimen.base_0)
        )
    }
}
