package app.ui.cart

import android.view.View
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An item-card list (ItemListAdapter, NoticeListAdapter): the click listener of its ItemViewHolder
 * cards and the item events ItemClickHandler sends for a tapped card.
 */
interface ItemSection : View.OnClickListener {
    fun getViewEvents(): MutableSharedFlow<Item>
    fun getBuyEvents(): MutableSharedFlow<Item>
    fun getNoticeEvents(): MutableSharedFlow<Item>
    fun getOtherEvents(): MutableSharedFlow<Item>
    fun getQuantityChangeEvents(): MutableSharedFlow<Item>
    fun getFavoriteEvents(): MutableSharedFlow<Item>
    fun getLimitEvents(): MutableSharedFlow<Item>

    /** A tapped recipe mark with its hint text (ItemClickHandler). */
    fun recipeEvents(): MutableSharedFlow<Pair<View, String>>

    /** A tapped expiration mark with the item's expiration date (ItemClickHandler). */
    fun expirationEvents(): MutableSharedFlow<Pair<View, Long>>

    /** The card's item, or null when the holder has no position. */
    fun getItemAt(holder: ItemViewHolder): Item?
}
