/*
 * Decides whether the current pay strategy calls for bonuses or payment accounts, reading the
 * strategy from the settings' payment state flow.
 */
package app.payment

import kotlin.jvm.internal.Lambda
import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy
import app.chat.util.MessagingUtils

internal final class PaymentToolCheck(private val state: PaymentSdkSettings, private val checker: PaymentChecker) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        val settings = state as PaymentSdkConfig
        // Because && binds tighter than ||, a PAYMENT_ACCOUNTS tool type alone yields true. The
        // second cast throws if the flow value is not a PayStrategy.
        return settings.paymentState.flow.value == PayStrategy.PayWithBonuses &&
            MessagingUtils.isBonusesPaymentEnabled(checker.paymentFlow, UserInfo.ANY) ||
            (settings.paymentState.flow.value as PayStrategy).toolType == SPaymentTool.PAYMENT_ACCOUNTS
    }
}
