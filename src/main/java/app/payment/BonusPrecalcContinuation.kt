package app.payment

import app.chat.util.MessageUtils
import app.chat.util.MessagingUtils
import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

/**
 * Calculates the bonus amount for the selected payment strategy.
 *
 * Returns:
 * - the given amount when paying with bonuses and bonus payment is enabled for [UserInfo.ANY]
 * - 0 for payment accounts
 * - otherwise the selected card's precalculated bonuses if [ConfigKey.S_BONUSES] is enabled, else 0
 */
internal class BonusPrecalcContinuation(private val paymentContext: ConfigSet) {
    operator fun invoke(
        paymentTool: Outcome,
        bonusAmount: Int,
        strategy: PayStrategy,
    ): Int {
        // The bonus-payment check runs first, so it applies to any tool type, payment accounts
        // included.
        if (strategy == PayStrategy.PayWithBonuses &&
            MessagingUtils.isBonusesPaymentEnabled(paymentContext, UserInfo.ANY)
        ) {
            return bonusAmount
        }

        // Other tools use the selected card's bonuses; with no selected card, null goes to
        // parseIntOrZero.
        if (strategy.toolType != SPaymentTool.PAYMENT_ACCOUNTS) {
            return if (MessagingUtils.isTagEnabled(paymentContext, ConfigKey.S_BONUSES, null))
                MessageUtils.parseIntOrZero(paymentTool.selectedCard?.precalculateBonuses)
            else 0
        }

        // Payment accounts get 0 unless the bonus strategy matched above.
        return 0
    }
}
