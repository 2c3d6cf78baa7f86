package app.payment

import kotlinx.coroutines.withContext

internal final class BnplCoroutine(
    private val sdk: BindingStateHandler,
    private val request: GetPaymentTokenUseCaseRequestParams,
    private val context: kotlinx.coroutines.Job,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Variant 0 first sends a false status event to the BNPL handler, if one is registered,
        // then runs the request block. Any other variant calls processRequest directly.
        when (variant) {
            0 -> {
                val features = sdk.features
                val feature = features.handlers[PaymentMethodType.BNPL] as BnplFeatureHandler?
                feature?.onFeatureEvent(FeatureStatusEvent(false))
                withContext(context.plus(zm.z.e()), BnplRequestBlock(sdk, request, context, null))
            }
            else -> {
                sdk.processRequest(request, context)
            }
        }
    }
}
