/*
 * Renders main groups as a banner section of cards with rounded images and colored names, and
 * turns taps into a shared flow of the tapped group. Each holder tags its root with itself and
 * routes clicks to this adapter. onClick resolves the tapped position and emits that item.
 * bindViewHolder sets margins that depend on position, loads the image, and falls back to a fixed
 * color when the item's color cannot be parsed.
 */
package app.home2

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.dpToPx
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.MainGroup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MainGroupAdapter : BannerSection(), View.OnClickListener {

    /**
     * No replay: a click goes to the subscribers of its moment only, so the home's view, made again,
     * opens no group by itself; tryEmit returns false instead of suspending once slow subscribers
     * fill the buffer.
     */
    val clickChannel = MutableSharedFlow<MainGroup>(
        replay = 0,
        extraBufferCapacity = 5
    )
    /**
     * Read-only view of clickChannel for subscribers to collect group taps.
     */
    val clickFlow = clickChannel.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return MainGroupViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_main_group
    }

    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is MainGroupViewHolder) {
            // bindingAdapterPosition is NO_POSITION while the holder is not bound to a position in
            // this adapter, for example during removal, and such clicks are dropped.
            val bindingAdapterPosition = tag.bindingAdapterPosition
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clickChannel.tryEmit(getItem(bindingAdapterPosition) as MainGroup)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        holder as MainGroupViewHolder
        item as MainGroup
        val currentItemList = items
        val viewBinding = holder.viewBinding
        val itemView = viewBinding.root
        val groupImage = viewBinding.image
        val groupName = viewBinding.nameView

        // The start margin is -7 dp for the first card and 4 dp for every other card. The end
        // margin is 0 for the last card and 4 dp otherwise. A list with a single item gets both
        // edge values.
        var startMarginSizePx = 4.dpToPx()
        if (position == 0) {
            startMarginSizePx = (-7).dpToPx()
        }

        var endMarginSizePx = 4.dpToPx()
        if (position == currentItemList.size - 1) {
            endMarginSizePx = 0.dpToPx()
        }
        val loadParams = (itemView.layoutParams as RecyclerView.LayoutParams)
        loadParams.marginStart = startMarginSizePx
        loadParams.marginEnd = endMarginSizePx
        itemView.layoutParams = loadParams

        val imageUrl = item.imageUrl
        groupImage.load(imageUrl) {
            transformations(RoundedCornersTransformation(14.dpToPx().toFloat()))
        }

        groupName.text = item.name
        // Any failure to parse textColor, including a malformed string, falls back to
        // green_text_color.
        try {
            groupName.setTextColor(Color.parseColor(item.textColor))
        } catch (e: Throwable) {
            groupName.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_text_color))
        }
    }

}
