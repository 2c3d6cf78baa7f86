/*
 * Data class that holds a fraud monitor check result and exposes it through BlockMode's
 * fraudMonCheckResult property.
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

public final data class OtpReviewMode(private val fraudMonCheckResultParams: FraudMonCheckResult) : BlockMode(fraudMonCheckResultParams) {
    override val fraudMonCheckResult: FraudMonCheckResult get() = fraudMonCheckResultParams
}
