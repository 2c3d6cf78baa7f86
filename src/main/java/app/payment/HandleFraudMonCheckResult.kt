/*
 * Event carrying a BlockMode value as the fraud monitoring review state.
 */
package app.payment

internal data class HandleFraudMonCheckResult(
    val fraudMonReviewState: BlockMode,
) : SealedEvent()
