/*
 * Orders two payment types by their ids, giving the sign of the id comparison.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.PaymentType

class PaymentTypeIdComparator {
    companion object {
        fun compare(first: PaymentType, second: PaymentType): Int {
            return first.id.compareTo(second.id)
        }
    }
}
