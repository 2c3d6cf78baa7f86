/*
 * Paged adapter for seasonal cards. Binding fills in the name, starts a Coil image load and shows
 * the erid badge only when one is present. It then sets the holder's spacing by position. A badge
 * click emits the view and its Erid on eridClickFlow, and any other click emits the item on
 * seasonalClickFlow.
 */
package app.home2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import coil.imageLoader
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Seasonal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SeasonalAdapter : BasePagingAdapter(), View.OnClickListener {
    /**
     * Both flows buffer one extra event, so tryEmit can hand off a click from the UI thread
     * without suspending. Clicks beyond that are dropped.
     */
    val seasonalClicks = MutableSharedFlow<Seasonal>(
        extraBufferCapacity = 1,
    )

    val seasonalClickFlow = seasonalClicks.asSharedFlow()

    val eridClicks = MutableSharedFlow<Pair<View, Erid>>(
        extraBufferCapacity = 1,
    )

    val eridClickFlow = eridClicks.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_seasonal

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return SeasonalViewHolder(view, this)
    }

    override fun bindViewHolder(
        holderNew: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holderNew2 = holderNew as SeasonalViewHolder
        // Items that are not Seasonal keep their old views but still get their spacing set.
        if (item is Seasonal) {
            with(holderNew2.viewBinding) {
                title.text = item.name
                val imageLoader = image.context.imageLoader
                val requestBuilder = ImageRequest.Builder(image.context)
                requestBuilder.data(item.imageUrl)
                // target() also resets the builder's resolved size and scale
                requestBuilder.target(image)
                imageLoader.enqueue(requestBuilder.build())
                erid.isVisible = item.erid != null
            }
        }
        val position = position
        // With three items, positions 0, 1 and 2 get start spacing base_0, base_5, base_5 and end
        // spacing base_5, base_5, base_0. A lone item gets base_0 on both sides.
        if (position == 0) {
            holderNew.startSpacing = R.dimen.base_0
        } else {
            holderNew.startSpacing = R.dimen.base_5
        }
        val holderNew3 = holderNew
        if (position == itemCount - 1) {
            holderNew3.endSpacing = R.dimen.base_0
        } else {
            holderNew3.endSpacing = R.dimen.base_5
        }
    }

    override fun onClick(v: View) {
        val holderNew = v.tag
        if (holderNew !is SeasonalViewHolder) {
            return
        }
        val position = holderNew.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // A null item ends the click with no event.
        val item = getItem(position) as Seasonal? ?: return
        if (v.id == R.id.erid) {
            // Badge clicks on an item without an erid are ignored.
            val erid = item.erid ?: return
            eridClicks.tryEmit(v to erid)
        } else {
            seasonalClicks.tryEmit(item)
        }
    }
}
