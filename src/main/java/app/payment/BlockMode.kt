package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * How an anti-fraud check blocks a payment, with the bank's check result behind it.
 */
abstract class BlockMode(
    open val fraudMonCheckResult: FraudMonCheckResult? = null,
)
