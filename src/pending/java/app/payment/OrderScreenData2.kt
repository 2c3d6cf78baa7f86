package app.payment

/**
 * Payment screen state for the given [mode]; it carries no selected card.
 */
internal data class OrderScreenData2(val mode: OrderScreenMode) : ScreenState() {
    /**
     * Hash depends on mode alone, matching equality by mode.
     */
    override fun hashCode(): Int = mode.hashCode() * 31

    /**
     * selectedCard is always reported as null.
     */
    override fun toString(): String = "OrderScreenData(mode=$mode, selectedCard=null)"
}
