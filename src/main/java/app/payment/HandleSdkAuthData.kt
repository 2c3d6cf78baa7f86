/*
 * Event that carries an SDK auth response body through the SealedEvent stream.
 */
package app.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class HandleSdkAuthData(val sdkAuthResponseBody: SdkAuthResponseBody) : SealedEvent()
