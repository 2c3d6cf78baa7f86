package ui.order_details

import kotlinx.coroutines.flow.Flow

/** The order's bonuses row; a tap asks for the details it shares with the price row ([expandClicks]). */
class BonusAdapter : OrderTextRow() {
    val expandClicks: Flow<Unit> get() = rowClicks
}
