package ui.order_details

import kotlinx.coroutines.flow.Flow

/** The order's price row; a tap asks for the price details ([expandClicks]). */
class PriceAdapter : OrderTextRow() {
    val expandClicks: Flow<Unit> get() = rowClicks
}
