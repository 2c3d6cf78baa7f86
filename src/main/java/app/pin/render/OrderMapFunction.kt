package app.pin.render

import com.cyroren.pz.valueobject.OrderCheckResponseStore

/**
 * The check-order map's action for a store in its sheet (StoreItemSection's orderCallback).
 */
typealias OrderMapFunction = (OrderCheckResponseStore) -> Unit
