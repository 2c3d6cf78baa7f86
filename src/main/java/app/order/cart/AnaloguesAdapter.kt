/*
 * Shows analogue items in a list section and turns taps into emissions on two shared flows: the
 * replace button goes to replaysClick, and any other tap on the row goes to itemClick. The adapter
 * is the click listener for every holder it creates and finds the holder through the clicked
 * view's tag. A full bind fills text, colors, image and stickers, while the holder's spacing
 * fields are updated on every bind, partial ones included.
 */
package app.order.cart

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults

class AnaloguesAdapter(
    private val replaysClick: MutableSharedFlow<Item>,
    private val itemClick: MutableSharedFlow<Item>
) : BannerSection(), View.OnClickListener {

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val viewHolder = AnalogueViewHolder(view, this)
        return viewHolder
    }

    override fun getLayoutId(position: Int): Int = R.layout.item_analogue_replace

    override fun onClick(v: View) {
        synchronized(this) {
            // Clicks from views whose tag is not an AnalogueViewHolder are ignored.
            if (v.tag is AnalogueViewHolder) {
                val holder = v.tag as AnalogueViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not currently bound to an adapter item, so there
                // is no item to report.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

                val item = getItem(bindingAdapterPosition) as Item
                // Tapping replace sets the cart quantity to 1 before emitting. The null payload
                // makes the next bind of this row a full one, because bindViewHolder treats null
                // payloads as a full refresh.
                if (v.id == R.id.replace) {
                    item.quantityInCart = 1
                    notifyItemRangeChanged(bindingAdapterPosition, 1, null)
                    // tryEmit does not suspend and its result is not checked, so an item the flow
                    // cannot accept without suspending is not delivered.
                    replaysClick.tryEmit(item)
                } else {
                    itemClick.tryEmit(item)
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder as AnalogueViewHolder
        val replaceItem = item as Item
        // Non-empty payloads skip all content and only refresh the margins below.
        if (payloads.isNullOrEmpty()) {
            val binding = holder.viewBinding
            val titleTextView = binding.title
            val divider = binding.divider
            val crossedPriceTextView = binding.crossedPrice
            val discountTextView = binding.discount
            titleTextView.text = replaceItem.name
            
            val priceTextView = binding.price
            priceTextView.text = replaceItem.getPriceString(priceTextView.context, false)
            
            // With a crossed price, the current price turns red. Without one, the crossed price
            // and divider become INVISIBLE, so they keep their space, unlike the discount label,
            // which becomes GONE.
            if (replaceItem.priceCrossed != null) {
                crossedPriceTextView.text = replaceItem.getCrossedPriceString(priceTextView.context)
                priceTextView.setTextColor(ContextCompat.getColor(priceTextView.context, R.color.red_text_color))
                crossedPriceTextView.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            } else {
                priceTextView.setTextColor(ContextCompat.getColor(priceTextView.context, R.color.black_text_color))
                crossedPriceTextView.visibility = View.INVISIBLE
                divider.visibility = View.INVISIBLE
            }
            
            val iconImageView = binding.image

            val imageUrl: String? = replaceItem.imageUrl
            iconImageView.load(imageUrl) {
                placeholder(R.drawable.placeholder_card)
                error(R.drawable.placeholder_card)
            }

            if (replaceItem.discountPercent != null) {
                // Wraps the value as "-value%", e.g. discountPercent 15 gives "-15%".
                discountTextView.text = String.format("%s%%", String.format("-%s", replaceItem.discountPercent))
                discountTextView.visibility = View.VISIBLE
            } else {
                discountTextView.visibility = View.GONE
            }

            binding.badge.visibility = View.GONE

            populateLayoutWithDefaults(
                binding.stickers,
                replaceItem,
                listOf(
                    StickerType.HIT,
                    StickerType.BENEFIT,
                    StickerType.OFFER,
                    StickerType.ACCESSIBLE_PRICE,
                    StickerType.NEW
                ),
                StickerLayoutType.REGULAR_ICON_EXPIRATION,
                false
            )
        }

        // Margins are chosen by position within the section. With three items, position 0 gets
        // base_10 on top and base_4 below, and position 2 gets base_4 on top and base_10 below. A
        // single item gets base_10 on both.
        if (position == 0) {
            holder.topMargin = R.dimen.base_10
        } else {
            holder.topMargin = R.dimen.base_4
        }

        if (position == getSectionItemCount() - 1) {
            holder.bottomMargin = R.dimen.base_10
        } else {
            holder.bottomMargin = R.dimen.base_4
        }
    }
}
