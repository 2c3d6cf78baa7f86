/*
 * Requests a binding OTP from the repository and turns the response into one screen state,
 * dispatched after an initial loading state. A missing connection produces a retry error whose
 * action reruns this whole function with the same arguments, while any other failure is sent to
 * analytics before finishing with that error.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.creationOneTimePasswordState

/**
 * Creates a binding OTP and publishes the resulting screen state.
 */
internal suspend fun bindingOtpCreateCoroutine(deps: ServiceLocator, request: CreateBindingOtpParams, dispatcher: CoroutineDispatcher) {
    // Loading is dispatched first so the screen changes before the repository call suspends.
    deps.stateHolder.dispatch(ShowLoadingScreen(BindingOtpLoading()))

    deps.analytics.logStep("Create", null)

    // Отправляем запрос на внутр. формирование Create OTP
    val otpBuilder = deps.repository.createBindingOtp(request.body, request.isResending)

    val state = when (otpBuilder) {
        is ContentResponse.Failure -> {
            if (otpBuilder.error is ErrorEntity.NoInternet) {
                // Lets the user repeat the request once the connection is back
                ShowError(NoInternetRetry { bindingOtpCreateCoroutine(deps, request, dispatcher) })
            } else {
                val reason = otpBuilder.error.toString()
                val details = mapOf(
                    "Strategy" to "bindingPayment",
                    "Step" to "Create",
                    "Reason" to reason
                )
                // The failure details go into both the event map and the exception message, so the
                // reason reaches the tracker twice.
                deps.analytics.tracker.track(
                    AnalyticsEvent(
                        AnalyticsEventName.LC_FAIL_BINDING_OTP,
                        null,
                        AnalyticsEventType.LC,
                        details,
                        null,
                        null,
                        null,
                        IllegalStateException("FailBindingOtp details: $details")
                    )
                )
                FinishWithError(otpBuilder.error, false)
            }
        }
        is ContentResponse.Success -> {
            // The non-null assertion throws if a success response arrives without data.
            val body = otpBuilder.data!!
            OpenBindingOtp(creationOneTimePasswordState(body.mobilePhone, 0, cardNumber = body.cardNumber))
        }
    }
    // Exactly one state follows the loading state, whichever branch produced it.
    deps.stateHolder.dispatch(state)
}
