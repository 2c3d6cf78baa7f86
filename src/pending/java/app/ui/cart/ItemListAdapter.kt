package app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.session.f1_2
import app.session.h1_2
import app.session.k1_2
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
     * Changed only through setSelectable, which rebinds every row so the new value reaches each
     * holder.
     */
    private var isSelectable: Boolean = false

    private val quantityEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getViewEvents(): k1_2<Item> = quantityEvents

    private val buyEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getBuyEvents(): k1_2<Item> = buyEvents

    private val noticeEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getNoticeEvents(): k1_2<Item> = noticeEvents

    private val otherEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getOtherEvents(): k1_2<Item> = otherEvents

    private val quantityChangeEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getQuantityChangeEvents(): k1_2<Item> = quantityChangeEvents

    private val favoriteEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getFavoriteEvents(): k1_2<Item> = favoriteEvents

    private val limitEvents: k1_2<Item> = cn.s_2.b(1, 5, null)
    override fun getLimitEvents(): k1_2<Item> = limitEvents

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
        // Paged items may be null. Null is still passed to bind, but analytics is skipped for it.
        val castedItem = item as Item?
        itemViewHolder.bind(castedItem, isSelectable, payloads)
        castedItem?.let {
            val context = itemViewHolder.itemView.context
            AnUtils.showProductCard(context, it, source)
        }
    }

    override fun getItemAt(holder: ItemViewHolder): Item? {
        val position = holder.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION. A click on such a holder maps to no item.
        if (position == -1) return null
        return getPagedItem(position) as Item?
    }

    override fun onClick(v: View) = ItemClickHandler.handleClick(this, v)

    fun getOtherEventsFlow(): h1_2<Item> = f1_2(otherEvents)

    fun getBuyEventsFlow(): h1_2<Item> = f1_2(buyEvents)

    fun setSelectable(selectable: Boolean) {
        isSelectable = selectable
        // A null payload forces a full rebind of every row in the current snapshot, null entries
        // included.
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
        itemIds.forEach { itemId ->
            val position: Int = differ.snapshot().filterNotNull()
                    .indexOfFirst { item -> (item as Item).id == itemId.toLong() }
            // Ids not found in the current snapshot are skipped without a notification.
            if (position > -1) {
                val item: Item? = getPagedItem(position) as Item?
                if (item != null) item.quantityInCart = 0
                // A non-null payload reports a partial change, so onBindViewHolder receives a
                // non-empty payload list.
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
        // Only the first item with a matching id is updated.
        val position = differ.snapshot().filterNotNull()
                .indexOfFirst { (it as Item).id == updatedItem.id }

        if (position > -1) {
            (getPagedItem(position) as Item?)?.let { item ->
                item.quantityInCart = updatedItem.quantityInCart
                item.isFavorite = updatedItem.isFavorite
                item.isNotify = updatedItem.isNotify
            }
            val payload = Any()
            notifyItemRangeChanged(position, 1, payload)
        }
    }
}
