/*
 * Opens a pay-with-binding session and reports every outcome through resultChannel. It shows a
 * loading screen first and stops with an access-denied error when the PAY_BINDING flag is off. It
 * then logs start analytics and asks paymentApi for a session by order and binding id. With no
 * internet it sends a RetryState that reruns this whole function; other failures are reported and
 * sent as BindingErrorResult, and success sends BindingSessionReady.
 */
package app.payment

import app.chat.util.MessageUtils
import app.chat.util.MessagingUtils
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody

suspend fun startPayWithBinding(
    cardRepository: CardRepository,
    bindingParams: BindingSessionIdParams,
    paymentScope: PaymentScope,
) {
    with(cardRepository) {
        // This is sent first, so the loading screen is already up even when the flag check fails
        // right after.
        resultChannel.send(ShowLoadingScreen(ProgressLoadingStatus()))
        if (!MessagingUtils.isTagEnabled(configSet, ConfigKey.PAY_BINDING, null)) {
            val accessDenied = ErrorEntity.AccessDenied
            resultChannel.send(BindingErrorResult(accessDenied, false))
            return
        }
        // This throws NULL_CONFIG when no config is held, after the loading screen has already
        // been sent.
        val sdkConfig = sdkConfigHolder.sdkConfig ?: throw NullConfigException.NULL_CONFIG
        // marker.confirm receives the base64-decoded getIpUrl from the config schema before any
        // request is made.
        marker.confirm(MessageUtils.base64Decode(sdkConfig.schema.getIpUrl))
        val eventName = EventName.LC_BINDING_PAYMENT_START
        val eventParams: Map<String, String> = mapOf(
            "Strategy" to "PayWithBinding",
            "Step" to "StartBindingSession"
        )
        val eventCategory = EventCategory.LC
        analytics.eventLogger.log(AnalyticEvent(eventName, category = eventCategory, params = eventParams))
        analytics.reportBindingSessionStart("PayWithBinding", null)
        when (val sessionIdResponseBody =
            paymentApi.requestBindingSession(BindingSessionIdRequestBody(bindingParams.orderId, bindingParams.bindingId))) {
            is ContentResponse.Failure -> {
                if (sessionIdResponseBody.error is ErrorEntity.NoInternet) {
                    // The retry reruns from the start, so the loading screen, the flag check and
                    // the start analytics all repeat.
                    resultChannel.send(RetryState(RetryAction {
                        startPayWithBinding(cardRepository,
                            bindingParams,
                            paymentScope)
                    }))
                    return
                }
                analytics.reportBindingSessionFailed(sessionIdResponseBody.error.toString(),
                    "PayWithBinding")
                resultChannel.send(BindingErrorResult(sessionIdResponseBody.error, false))
                return
            }
            is ContentResponse.Success -> {
                // Success is assumed to carry data; null data throws here before anything is sent.
                val sessionIdBody: SessionIdResponseBody = sessionIdResponseBody.data!!
                analytics.eventLogger.log(AnalyticEvent(
                    EventName.LC_GOOD_BINDING_SESSION,
                    category = EventCategory.LC,
                    params = mapOf("Strategy" to "PayWithBinding", "Step" to "LegacyPayWithBindingSession")))
                resultChannel.send(BindingSessionReady(sessionIdBody))

                return
            }
        }
    }
}
