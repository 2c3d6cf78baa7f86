/*
 * Shows address suggestions as a list section and reports the one the user taps. Each holder gets
 * this adapter as its click listener and a tag pointing back to itself. onClick turns that tag
 * into an adapter position, looks up the item and emits it on selectionEvents, which callers read
 * as selectionFlow.
 */
package ixvaren.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.IxvaRen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SuggestsSectionAdapter : BannerSection(), View.OnClickListener {
    /**
     * With replay 1, a collector that subscribes after a tap still receives the last selection.
     * The extra buffer of 5 lets tryEmit succeed without suspending while collectors lag.
     */
    val selectionEvents = MutableSharedFlow<IxvaRen>(
        replay = 1,
        extraBufferCapacity = 5
    )
    val selectionFlow = selectionEvents.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return SuggestViewHolder(view, this)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.suggest_address
    }

    override fun onClick(v: View) {
        val tag = v.tag
        // Views without a holder tag are ignored.
        if (tag is SuggestViewHolder) {
            val viewHolder = v.tag as SuggestViewHolder
            val adapterPosition = viewHolder.bindingAdapterPosition
            // NO_POSITION means the row is being removed or is not yet laid out, so its index
            // would not match an item.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val item = getItem(adapterPosition)
                selectionEvents.tryEmit(item as IxvaRen)
            }
        }
    }

    /**
     * The row shows only the suggestion's address text.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val suggestViewHolder = holder as SuggestViewHolder
        suggestViewHolder.viewBinding.secondText.text = (item as IxvaRen).address
    }
}
