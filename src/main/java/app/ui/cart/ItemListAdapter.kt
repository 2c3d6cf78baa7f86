/*
 * Binds a paged list of products into item_item rows and exposes row clicks as shared flows. Each
 * row is an ItemViewHolder with this adapter as its click listener, and onClick passes this
 * adapter to ItemClickHandler as the ItemSection. getItemAt maps a holder back to its Item.
 * Entries may be null, and null entries are bound without the showProductCard call. updateItem and
 * clearQuantities change Items in place and request a payload rebind of the changed row.
 */
package app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item

/**
 * Адаптер для листинга товаров
 */
class ItemListAdapter(
        /**
         * Источник, с события которого необходимо заполнять дополнительную
         * аналитику
         */
        private val source: String
) : BasePagingAdapter(), ItemSection {

    /**
     * Passed to every row's bind; setSelectable changes it and rebinds the rows.
     */
    private var isSelectable: Boolean = false

    /**
     * Each event flow has no replay and one extra buffer slot. tryEmit succeeds when no collector
     * is subscribed, and the value is then dropped. It also succeeds while a subscribed collector
     * still has that slot free.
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

    override fun getLayoutId(viewType: Int): Int = R.layout.item_item

    override fun createViewHolder(
            viewType: Int, view: View
    ): RecyclerView.ViewHolder = ItemViewHolder(view, this)

    override fun bindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: DiffableItem<*>?,
            position: Int,
            payloads: List<Any>?
    ) {
        val itemViewHolder = holder as ItemViewHolder
        // A null item goes to bind as is. showProductCard runs only for non-null items, and it
        // runs on every bind, payload rebinds included.
        val castedItem = item as Item?
        itemViewHolder.bind(castedItem, isSelectable, payloads)
        castedItem?.let {
            val context = itemViewHolder.itemView.context
            AnUtils.showProductCard(context, it, source)
        }
    }

    override fun getItemAt(holder: ItemViewHolder): Item? {
        val position = holder.bindingAdapterPosition
        // A click on a holder with no position maps to no item.
        if (position == RecyclerView.NO_POSITION) return null
        return getItem(position) as Item?
    }

    override fun onClick(v: View) = ItemClickHandler.handleClick(this, v)

    fun getOtherEventsFlow(): SharedFlow<Item> = otherEvents.asSharedFlow()

    fun getBuyEventsFlow(): SharedFlow<Item> = buyEvents.asSharedFlow()

    fun setSelectable(selectable: Boolean) {
        isSelectable = selectable
        // The range covers indexes 0 until the snapshot size, so rows already on screen receive
        // the new flag.
        notifyRangeChanged(
                0, differ.snapshot().size, null
        )
    }

    /**
     * Устанавливает у элементов 0 в качестве количества в корзины.
     *
     * @param itemIds Идентификаторы элементов, у которых нужно обнулить количество.
     */
    fun clearQuantities(itemIds: List<Number>) {
        // Each id goes through toLong before the compare, so Int 42 and Long 42 both match item id
        // 42, and a Double 42.7 also becomes 42. An id not found in the snapshot is skipped.
        itemIds.forEach { itemId ->
            val position: Int = differ.snapshot()
                    .indexOfFirst { item -> (item as Item?)?.id == itemId.toLong() }
            if (position > -1) {
                val item: Item? = getItem(position) as Item?
                if (item != null) item.quantityInCart = 0
                // The non-null payload asks for a partial rebind, so bind receives it in payloads.
                notifyItemRangeChanged(position, 1, Any())
            }
        }
    }

    /**
     * Обновляет состояние избранного и корзины для указанного товара в списке
     *
     * @param updatedItem Обновленный товар
     */
    fun updateItem(updatedItem: Item) {
        // Only the first entry with a matching id is updated; null entries never match.
        val position = differ.snapshot()
                .indexOfFirst { (it as Item?)?.id == updatedItem.id }

        if (position > -1) {
            (getItem(position) as Item?)?.let { item ->
                item.quantityInCart = updatedItem.quantityInCart
                item.isFavorite = updatedItem.isFavorite
                item.isNotify = updatedItem.isNotify
            }
            val payload = Any()
            notifyItemRangeChanged(position, 1, payload)
        }
    }
}
