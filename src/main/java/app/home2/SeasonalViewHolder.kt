/*
 * Holder for a seasonal card. It sends root and erid clicks to the adapter through view tags and
 * supplies item offsets from its two spacing fields.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSeasonalBinding

class SeasonalViewHolder(
    itemView: View,
    listener: SeasonalAdapter
) : RecyclerView.ViewHolder(itemView), ItemOffsetsProvider {
    val viewBinding by lazy { ItemSeasonalBinding.bind(itemView) }

    init {
        with(viewBinding) {
            root.tag = this@SeasonalViewHolder
            root.setOnClickListener(listener)

            erid.tag = this@SeasonalViewHolder
            erid.setOnClickListener(listener)
        }
    }

    /**
     * These are dimension resource IDs, not pixels. The adapter sets them on each bind, and
     * getOffsets resolves them on every call.
     */
    var startSpacing = R.dimen.base_0
    var endSpacing = R.dimen.base_0

    /**
     * Only the left and right sides vary; top and bottom both use base_0.
     */
    override fun getOffsets(): Rect {
        return itemView.context.resources.run {
            return@run Rect(
                getDimensionPixelSize(startSpacing),
                getDimensionPixelSize(R.dimen.base_0),
                getDimensionPixelSize(endSpacing),
                getDimensionPixelSize(R.dimen.base_0)
            )
        }
    }
}
