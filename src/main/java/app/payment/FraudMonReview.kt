/*
 * A ResultBase variant that carries only a BlockMode.
 */
package app.payment

data class FraudMonReview(
    val fraudMonResultMode: BlockMode,
) : ResultBase()
