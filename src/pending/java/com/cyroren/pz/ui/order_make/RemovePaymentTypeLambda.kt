/*
 * Called with false, drops every payment type with id 4 from the store's list in place; true
 * changes nothing.
 */
package com.cyroren.pz.ui.order_make

class RemovePaymentTypeLambda(
    private val store: com.cyroren.pz.valueobject.OrderCheckResponseStore
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) {
            // Removing through the iterator keeps the traversal valid while elements are deleted.
            val iterator = store.paymentTypes.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == 4) {
                    iterator.remove()
                }
            }
        }
    }
}
