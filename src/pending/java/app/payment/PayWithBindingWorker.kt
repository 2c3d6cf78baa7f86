/*
 * Runs the pay-with-binding request for ConfirmPaymentViewModel. It sends a loading state and then
 * exactly one outcome through resultChannel, and reports the start and then the success or failure
 * to analytics.
 */
package app.payment

import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

suspend fun ConfirmPaymentViewModel.payWithBinding(
    request: PayBindingRequestBody,
    scope: kotlinx.coroutines.Job
) {
    resultChannel.send(
        LoadingState(Loading())
    )
    analytics.eventReporter.reportEvent(
        AnalyticEvent(
            name = EventName.LC_PAY_BINDING_START,
            category = EventCategory.LC,
            params = mapOf("Strategy" to "PayWithBinding"),
        )
    )

    val callback = when (val response = useCase.payWithBinding(request)) {
        is ContentResponse.Success -> {
            analytics.trackTerminalStatus("PayWithBinding")
            PaymentCallback(Idle)
        }
        is ContentResponse.Failure -> {
            when (response.error) {
                is ErrorEntity.NoInternet -> {
                    // The retry action reruns this whole function with the same request and scope,
                    // so it sends a fresh loading state and start event again.
                    NoInternetState(
                        RetryAction { payWithBinding(request, scope) }
                    )
                }
                else -> {
                    analytics.trackFailure("PayWithBinding")
                    // Every error other than no internet ends here, tracked as a failure.
                    BindingErrorResult(response.error, false)
                }
            }
        }
    }
    resultChannel.send(callback)
}
