/*
 * Holds the views of the filter and sort row, sets the adapter as the click listener for both
 * buttons, and supplies the item offsets for that row.
 */
package app.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FilterSearchLayoutBinding

class FilterSearchViewHolder(view: View, adapter: FilterAdapter)
	:RecyclerView.ViewHolder(view), ItemOffsetsProvider
{
	val viewBinding by viewBinding(FilterSearchLayoutBinding::bind)

	init{
		// the tag lets the adapter recognise clicks coming from this holder
		viewBinding.sort.tag = this
		viewBinding.sort.setOnClickListener(adapter)
		viewBinding.filter.tag = this
		viewBinding.filter.setOnClickListener(adapter)
	}

	// Negative values pull the row outward by the base_10 dimension on the left, top and right
	// sides, and base_0 is used for the bottom.
	override fun getOffsets(): Rect
	{
		val res = itemView.context.resources
		return Rect(
			-res.getDimensionPixelSize(R.dimen.base_10),
			-res.getDimensionPixelSize(R.dimen.base_10),
			-res.getDimensionPixelSize(R.dimen.base_10),
			res.getDimensionPixelSize(R.dimen.base_0)
		)
	}

}
