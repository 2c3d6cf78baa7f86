package ui.order_details

import kotlinx.coroutines.flow.Flow

/** The order's rating row (shown while the order can be rated); a tap asks to rate it ([rateClicks]). */
class NotesAdapter : OrderTextRow() {
    val rateClicks: Flow<Unit> get() = rowClicks
}
