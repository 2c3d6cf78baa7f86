/*
 * Data class pairing an attempt id with an optional payment type and a resource.
 */
package app.checkout3

import com.cyroren.pz.valueobject.PaymentType
import com.cyroren.pz.valueobject.Resource

data class OrderAttemptResult(
    val id: Long,
    val paymentType: PaymentType?,
    val resource: Resource<*>
)
