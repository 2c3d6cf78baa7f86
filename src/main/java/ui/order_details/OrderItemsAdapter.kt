package ui.order_details

import kotlinx.coroutines.flow.MutableSharedFlow

/** The order's item list (the tree's item rows); [expandClicks] carries the show-all toggle (true: all items). */
class OrderItemsAdapter : OrderItemsSectionAdapter() {
    val expandClicks = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
