/*
 * How a payment is made: with bonuses, with a bound card at a feature version, or by phone number;
 * each strategy reports its tool type.
 */
package spay.sdk.domain.model

import spay.sdk.api.SPaymentTool

sealed class PayStrategy {
    open val toolType: SPaymentTool
        get() = SPaymentTool.CARDS

    object PayWithBonuses : PayStrategy()

    data class PayWithBinding(
        val version: FeatureVersion,
        val wasFraudMonReview: Boolean,
    ) : PayStrategy() {
        enum class FeatureVersion {
            DEPRECATED,
            MVP0,
        }
    }

    /**
     * The only strategy whose tool type is chosen; the others report CARDS.
     */
    data class PayWithPhoneNumber(override val toolType: SPaymentTool) : PayStrategy()
}
