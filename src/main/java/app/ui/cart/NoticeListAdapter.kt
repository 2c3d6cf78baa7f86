/*
 * Binds a list of products into item_item rows and exposes their clicks as shared flows, as
 * ItemListAdapter does, but on a BannerSection base. Each row is an ItemViewHolder that listens
 * through this adapter. onClick passes this adapter to ItemClickHandler as the ItemSection, and
 * rows are never selectable. Every bind passes listTag to showProductCard.
 */
package app.ui.cart

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item

class NoticeListAdapter : BannerSection(), ItemSection {

    /**
     * This fixed value is passed as the source argument of showProductCard on each bind.
     */
    val listTag: String = "ItemsNoticeList"

    /**
     * Each flow has no replay and one extra buffer slot. tryEmit drops the value when nobody
     * collects, and it fails only while a subscribed collector has not yet taken the buffered
     * value.
     */
    private val quantityEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getViewEvents(): MutableSharedFlow<Item> = quantityEvents

    private val buyEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getBuyEvents(): MutableSharedFlow<Item> = buyEvents

    private val noticeEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getNoticeEvents(): MutableSharedFlow<Item> = noticeEvents

    private val otherEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getOtherEvents(): MutableSharedFlow<Item> = otherEvents

    private val quantityChangeEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getQuantityChangeEvents(): MutableSharedFlow<Item> = quantityChangeEvents

    private val favoriteEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getFavoriteEvents(): MutableSharedFlow<Item> = favoriteEvents

    private val limitEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun getLimitEvents(): MutableSharedFlow<Item> = limitEvents

    private val recipeEvents: MutableSharedFlow<Pair<View, String>> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun recipeEvents(): MutableSharedFlow<Pair<View, String>> = recipeEvents

    private val expirationEvents: MutableSharedFlow<Pair<View, Long>> = MutableSharedFlow(extraBufferCapacity = 1)
    override fun expirationEvents(): MutableSharedFlow<Pair<View, Long>> = expirationEvents

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_item
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view, this)
    }

    override fun bindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: DiffableItem<*>,
            position: Int,
            payloads: List<Any>?
    ) {
        val casted: ItemViewHolder = holder as ItemViewHolder
        // Here the item is non-null, and the cast throws if the section holds anything other than
        // an Item.
        val itemCasted: Item = item as Item
        // False is always passed as the selectable flag, so these rows have no selection mode.
        casted.bind(itemCasted, false, payloads)
        val context: Context = casted.itemView.context
        // Runs on every bind, payload rebinds included, because nothing returns early.
        AnUtils.showProductCard(context, itemCasted, listTag)
    }

    override fun getItemAt(holder: ItemViewHolder): Item? {
        val position: Int = holder.bindingAdapterPosition
        // NO_POSITION is for a holder whose row is not bound or was removed. Callers get null
        // and should ignore the click.
        if (position == RecyclerView.NO_POSITION) return null
        val item = getItem(position)
        return item as Item?
    }

    override fun onClick(v: View) = ItemClickHandler.handleClick(this, v)
}
