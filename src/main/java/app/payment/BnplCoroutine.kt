package app.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal final class BnplCoroutine(
    private val sdk: BindingStateHandler,
    private val request: GetPaymentTokenUseCaseRequestParams,
    private val context: kotlinx.coroutines.Job,
    private val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Variant 0 first sends a false status event to the BNPL handler, if one is registered,
        // then runs the request block. Any other variant calls the handler directly.
        when (variant) {
            0 -> {
                val features = sdk.analytics
                val feature = features.features[ConfigKey.BNPL] as BnplFeatureHandler?
                feature?.onFeatureEvent(IsEnabledByUser(false))
                withContext(context.plus(Dispatchers.IO), BindingStateTask(sdk, request, context, null))
            }
            else -> {
                sdk.invoke(request, context)
            }
        }
    }
}
