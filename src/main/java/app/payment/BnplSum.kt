/*
 * Holds a BNPL amount as a Long with an optional currency.
 */
package app.payment

data class BnplSum(
    val sum: Long,
    val currency: String?
)
