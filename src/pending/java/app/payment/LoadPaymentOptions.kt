/*
 * Starts loading payment options on Dispatchers.IO. Mode 0 runs the card flow with a binding check
 * for the SDK session. Any other mode opens a session that requests the card list, an optional
 * BNPL plan and optional bonuses. The BNPL and bonus bodies are always built but passed only when
 * their config flags allow; otherwise null goes in their place.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import app.chat.util.MessagingUtils
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

suspend fun loadPaymentOptions(mode: Int, viewModel: PaymentViewModelHolder) {
    when (mode) {
        0 -> {
            viewModel.cardFlow.process(requestParams = CheckBindingRequestParams(viewModel.sdkConfig.sessionId()),
                context = Dispatchers.IO)
        }
        else -> {
            with(viewModel) {
                // Under the pay-with-binding strategy no session is started; return@with leaves
                // only the with block, and the function then ends.
                if (sdkConfig.payStrategy() is PayStrategy.PayWithBinding) {
                    return@with
                }
                val merchantData = merchantData()
                val configSet = configSet
                val listOfCardsRequestBody = ListOfCardsRequestBody(
                    sessionIdFlow.value.sessionId,
                    merchantData.merchantLogin,
                    false,
                    merchantData.orderId

                )
                // BNPL is requested only when the BNPL key is enabled for the BY_SYSTEM auth mode
                // in configSet.
                val isBnplEnabled =
                    MessagingUtils.isTagEnabled(configSet, ConfigKey.BNPL, PaymentAuthMode.BY_SYSTEM)
                val requestParams = PaymentBnplPlanRequestBody(sessionIdFlow.value.sessionId,
                    merchantData.merchantLogin,
                    merchantData.orderId)

                val bnplServiceInfo = if (isBnplEnabled) requestParams else null
                val spasiboBonusesRequestParams = SpasiboBonusesRequestBody(sessionIdFlow.value.sessionId)
                // Bonuses are requested only when bonus payment is enabled in ONE_OF mode.
                val isSpasiboBonusesEnabled =
                    MessagingUtils.isBonusesPaymentEnabled(configSet, BonusPaymentMode.ONE_OF)
                val bonusInfoRequestParams =
                    if (isSpasiboBonusesEnabled) spasiboBonusesRequestParams else null
                // Combines all three bodies with the merchant authorization; a null entry marks a
                // feature that is switched off.
                val requestParametersContainer = SessionToken(listOfCardsRequestBody,
                    bnplServiceInfo,
                    bonusInfoRequestParams,
                    merchantData.authorization)
                sessionManager.startSession(requestParams = requestParametersContainer,
                    context = Dispatchers.IO)
            }
        }
    }
}
