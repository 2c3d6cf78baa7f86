/*
 * Requests a session id and reports the outcome as one event on the coordinator's event sink,
 * after first sending a loading screen. It needs the SDK config to be loaded, takes the IP lookup
 * URL from its schema, and asks the config repository for the IP before the session request. On
 * success it sets a callback on the payment settings, tells the BNPL handler whether the bank
 * enables BNPL, and emits SessionIdReceived. Each failure kind maps to its own ShowError.
 */
package app.payment

import app.delivery.DeliveryReportCoroutine
import app.chat.util.MessageUtils
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdFetcher(
    private val coordinator: CardRepository,
    private val request: GetSessionIdRequestParams,
    private val scope: kotlinx.coroutines.Job
) {
    suspend fun fetch() {
        val resultChannel = coordinator.eventSink
        resultChannel.send(ShowLoadingScreen(LoadingContent()))

        val confirmFlowController = coordinator.configRepository
        // Without a loaded config the fetch throws NULL_CONFIG, after the loading screen has
        // already been sent.
        val merchantConfig = coordinator.configHolder.sdkConfig
            ?: throw NullConfigException.NULL_CONFIG

        val orderScreenUrl = merchantConfig.schema.getIpUrl

        // The schema holds the URL base64-encoded, so it is decoded before use.
        val b64Url = MessageUtils.base64Decode(orderScreenUrl)

        // The IP lookup is requested before the session id
        confirmFlowController.fetchIp(b64Url)

        val response = coordinator.sessionRepository.getSessionId(request.body)

        val event: SealedEvent = when (response) {
            is ContentResponse.Success -> {
                // The non-null assertion throws if a success carries no data.
                val body = response.data!! as SessionIdResponseBody
                val paymentSdkConfig = coordinator.paymentSettings as PaymentSdkConfig
                paymentSdkConfig.callback = zg.p_2(8)

                // The BNPL handler may be absent, and a missing isBnplEnabled is reported as
                // false.
                val bnplHandler = coordinator.featureRegistry.handlers[ConfigKey.BNPL] as BnplFeatureHandler?
                bnplHandler?.onFeatureEvent(
                    IsEnabledByBank(body.isBnplEnabled ?: false)
                )

                SessionIdReceived(body)
            }

            is ContentResponse.Failure -> {
                when (response.error) {
                    is ErrorEntity.ApiError -> {
                        ShowError(ApiErrorReason(response.error))
                    }

                    ErrorEntity.NoInternet -> {
                        // The no-internet error carries a DeliveryReportCoroutine built from this
                        // fetch's coordinator, request and job.
                        ShowError(NoInternetError(DeliveryReportCoroutine(coordinator, request, scope, null, 10)))
                    }

                    ErrorEntity.TimeOut -> {
                        ShowError(TimeoutError())
                    }

                    ErrorEntity.Unknown -> {
                        ShowError(MessageError("Системная или внутренняя ошибка"))
                    }

                    else -> ShowError(MessageError("Некорректный формат запроса или ответа"))
                }
            }
        }

        // One event is sent whichever branch produced it.
        resultChannel.send(event)
    }
}
