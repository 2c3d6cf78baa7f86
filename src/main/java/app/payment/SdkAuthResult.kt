package app.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

/**
 * Result with SDK Auth response data.
 *
 * */
data class SdkAuthResult(val sdkAuthResponseBody: SdkAuthResponseBody): ResultBase()
