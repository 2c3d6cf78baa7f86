/*
 * Holds an order id and a binding id as one value, with equality and hash taken over both strings.
 */
package app.payment

class BindingSessionIdParams(
    val orderId: String,
    val bindingId: String,
) {
    override fun toString(): String {
        return "BindingSessionIdParams(orderId=$orderId, bindingId=$bindingId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindingSessionIdParams) return false

        if (orderId != other.orderId) return false
        if (bindingId != other.bindingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // The hash depends on field order: orderId is multiplied by 31 before bindingId is added.
        result = 31 * result + bindingId.hashCode()
        return result
    }
}
