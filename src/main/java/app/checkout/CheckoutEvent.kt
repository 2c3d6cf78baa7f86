package app.checkout

/** One-off requests the delivery address screen's view model sends the screen. */
sealed class CheckoutEvent {
    /** Shows or hides the address form's bottom sheet. */
    data class SetBottomSheetVisibility(val isVisible: Boolean) : CheckoutEvent()
}
