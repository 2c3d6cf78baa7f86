/*
 * Binds Seasonal items into grid cells and turns taps on a cell or its badge into events on two
 * shared flows that the fragment collects. Each view holder registers this adapter as its click
 * listener, and onClick maps the tapped view back to its item.
 */
package app.legal

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Seasonal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SeasonalSection() : BasePagingAdapter(),
	View.OnClickListener {

	/**
	 * The single extra buffer slot keeps tryEmit from suspending; a click made while nothing
	 * collects is dropped.
	 */
	private val seasonalClicks = MutableSharedFlow<Seasonal>(extraBufferCapacity = 1)
	val seasonalClickFlow: Flow<Seasonal> = seasonalClicks.asSharedFlow()

	private val eridClicks = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)
	val eridClickFlow: Flow<Pair<View, Erid>> = eridClicks.asSharedFlow()

	@LayoutRes
	override fun getLayoutId(viewType: Int): Int {
		return R.layout.item_seasonal_big
	}

	override fun onClick(v: View) {
		if (v.tag is SeasonalViewHolder) {
			val bindingAdapterPosition = (v.tag as SeasonalViewHolder).bindingAdapterPosition
			if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
				return
			}
			// The item can be null, such as a paging placeholder not yet loaded; a tap on it does
			// nothing.
			val item = getItem(bindingAdapterPosition) as Seasonal?
			if (item == null) {
				return
			}
			when (v.id) {
				R.id.erid -> {
					val erid = item.erid
					// A badge tap on an item without an erid emits nothing.
					if (erid == null) {
						return
					}
					eridClicks.tryEmit(Pair(v, erid))
				}

				else -> {
					seasonalClicks.tryEmit(item)
				}
			}
		}
	}

	override fun createViewHolder(viewType: Int, itemView: View): SeasonalViewHolder {
		return SeasonalViewHolder(itemView, this)
	}

	override fun bindViewHolder(
		holder: RecyclerView.ViewHolder,
		item: DiffableItem<*>?,
		position: Int,
		payloads: MutableList<Any>
	) {
		holder as SeasonalViewHolder
		(item as Seasonal?)?.also {
			holder.viewBinding.run {
				name.text = it.name
				image.load(it.imageUrl) {
					crossfade(true)
				}
				eridBadge.isVisible = it.erid != null
			}
		}
		// Even positions get a wide start and narrow end margin, odd ones the reverse: position 2
		// gets base_16 then base_4, and position 3 gets base_4 then base_16.
		if (position % 2 == 0) {
			holder.startMarginRes = R.dimen.base_16
		} else {
			holder.startMarginRes = R.dimen.base_4
		}
		if (position % 2 == 1) {
			holder.endMarginRes = R.dimen.base_16
		} else {
			holder.endMarginRes = R.dimen.base_4
		}
	}
}
