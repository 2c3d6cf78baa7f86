package app.checkout2

/**
 * The check-order screen's switches. Its tabs are the store list and the map (CheckOrderFragment's
 * setupTabs), so the map shortcut is shown.
 */
object FeatureToggleRegistry {
    fun forCheckOrder() = CheckOrderToggles

    object CheckOrderToggles {
        fun isMapVisible() = true
    }
}
