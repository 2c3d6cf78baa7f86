/*
 * Gives a BlockMode subclass value equality based only on its nullable fraud check result.
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal class DenyBlockMode(
    override val fraudMonCheckResult: FraudMonCheckResult?
) : BlockMode(fraudMonCheckResult) {

    override fun toString(): String {
        return "DenyBlockMode(fraudMonCheckResultParams=$fraudMonCheckResult)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other BlockMode subclasses holding the same result still compare unequal here.
        if (other !is DenyBlockMode) return false

        if (fraudMonCheckResult != other.fraudMonCheckResult) return false

        return true
    }

    override fun hashCode(): Int {
        // A null result hashes to 0, which stays consistent with equals treating two null results
        // as equal.
        return fraudMonCheckResult?.hashCode() ?: 0
    }
}
