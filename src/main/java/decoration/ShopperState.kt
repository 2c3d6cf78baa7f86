package decoration

/**
 * What com.cyroren.pz.ui.widget.ShopperView shows: ADD the buy button alone (nothing in the cart),
 * CHANGE minus, count and plus.
 */
enum class ShopperState {
    ADD,
    CHANGE
}
