package app.payment

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SdkAuthRequestBody

/**
 * Starts the auth flow with authMethod unless the payment strategy is PayWithBinding.
 * holder.config must be a PaymentSdkConfig, or the cast throws.
 */
suspend fun SdkAuthCoroutine(
    holder: PaymentViewModelHolder,
    self: PaymentRequest,
    authMethod: SdkAuthRequestBody.AuthMethod
) {
    (holder.config as PaymentSdkConfig).paymentStrategy().let {
        if(it !is PayStrategy.PayWithBinding) {
            PaymentViewModelHolder.runAuthFlow(holder, self, authMethod)
        }
    }
}
