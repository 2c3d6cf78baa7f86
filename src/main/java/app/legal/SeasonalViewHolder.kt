/*
 * Holds one seasonal cell, sends its card and badge taps to SeasonalSection, and reports per-cell
 * offsets from margins that the adapter sets during binding.
 */
package app.legal

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSeasonalBigBinding

class SeasonalViewHolder(
	itemView: View,
	clickListener: SeasonalSection,
) : RecyclerView.ViewHolder(itemView), ItemOffsetsProvider {

	@DimenRes
	var startMarginRes: Int = R.dimen.base_0
	@DimenRes
	var endMarginRes: Int = R.dimen.base_0

	val viewBinding by viewBinding(ItemSeasonalBigBinding::bind)

	init {
		// The tag lets SeasonalSection.onClick find this holder, and so its position, from the
		// clicked view.
		viewBinding.card.tag = this
		viewBinding.card.setOnClickListener(clickListener)
		viewBinding.eridBadge.tag = this
		viewBinding.eridBadge.setOnClickListener(clickListener)
	}

	/**
	 * The resources are resolved on each call, so the result follows the latest bind; top and
	 * bottom stay base_0.
	 */
	override fun getOffsets(): Rect {
		val context = itemView.context
		return Rect(
			/* left = */ context.resources.getDimensionPixelSize(startMarginRes),
			/* top = */ context.resources.getDimensionPixelSize(R.dimen.base_0),
			/* right = */ context.resources.getDimensionPixelSize(endMarginRes),
			/* bottom = */ context.resources.getDimensionPixelSize(R.dimen.base_0),
		)
	}
}
