/*
 * Supplies the row view for one analogue item and reports its spacing to the list decoration. The
 * adapter writes topMargin and bottomMargin on each bind, and getOffsets turns those resource ids
 * into pixels when spacing is measured.
 */
package app.order.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemAnalogueReplaceBinding
import app.decoration.ItemOffsetsProvider

internal class AnalogueViewHolder(
    view: View,
    listener: AnaloguesAdapter
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemAnalogueReplaceBinding by viewBinding(ItemAnalogueReplaceBinding::bind)

    /**
     * Holds a dimension resource id, not a pixel size; getOffsets resolves it against the current
     * resources.
     */
    @JvmField
    var topMargin: Int = R.dimen.base_0
    @JvmField
    var bottomMargin: Int = R.dimen.base_0

    /**
     * Tagging both the row and the replace button with this holder lets the one shared listener
     * reach the holder, and so the adapter position, from whichever view was clicked.
     */
    init {
        val binding = viewBinding
        itemView.setOnClickListener(listener)
        itemView.tag = this
        binding.replace.setOnClickListener(listener)
        binding.replace.tag = this
    }

    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        return Rect(
            resources.getDimensionPixelSize(topMargin),
            resources.getDimensionPixelSize(R.dimen.base_14),
            resources.getDimensionPixelSize(bottomMargin),
            resources.getDimensionPixelSize(R.dimen.base_2)
        )
    }
}
