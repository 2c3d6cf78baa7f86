package app.payment

/** A text of the SDK's screens, resolved against a context by wa.TextResolver. */
sealed class UiText : PaymentListener

/** A text given as it is. */
data class PlainText(val text: String) : UiText()

/** A string resource and its format arguments. */
data class ResourceText(val resId: Int, val args: List<Any>) : UiText()

/** The order header of the SDK's screens: the order amount and the merchant. */
data class OrderHeader(val amount: UiText, val merchant: UiText)

/** The order sum and, when there is one, the sum before a discount. */
data class OrderSumState(val sum: UiText, val oldSum: UiText?)
