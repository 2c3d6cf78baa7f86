/*
 * Bundles an authorization string with a PaymentTokenRequestBody as one request value, with
 * hand-written value equality and hashing over both fields.
 */
package app.payment

import spay.sdk.domain.model.request.PaymentTokenRequestBody

class GetPaymentTokenUseCaseRequestParams(
    val authorization: String,
    val paymentTokenRequestBody: PaymentTokenRequestBody
) {
    override fun toString(): String {
        return "GetPaymentTokenUseCaseRequestParams(authorization=$authorization, paymentTokenRequestBody=$paymentTokenRequestBody)"
    }

    override fun hashCode(): Int {
        // The field hashes are combined with a 31 multiplier, so swapping which field holds which
        // hash changes the result, and equal params always hash equally.
        var result = authorization.hashCode()
        result = 31 * result + paymentTokenRequestBody.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPaymentTokenUseCaseRequestParams) return false

        if (authorization != other.authorization) return false
        if (paymentTokenRequestBody != other.paymentTokenRequestBody) return false

        return true
    }
}
