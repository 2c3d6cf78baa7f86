package mapper

import com.cyroren.pz.valueobject.OrderCheckResponseItem
import com.cyroren.pz.valueobject.OrderItemStore

/**
 * The check's lines as the request items the order check sends back: each line's id and total
 * quantity, with both flags false (as CartCoroutine builds them).
 */
fun toOrderItemStores(items: List<OrderCheckResponseItem>): List<OrderItemStore> =
    items.map { OrderItemStore(it.id, it.totalItems, false, false) }
