/*
 * A SealedEvent carrying an optional AuthModel and an auth method, both null by default.
 */
package app.payment

import spay.sdk.domain.model.request.SdkAuthRequestBody

data class StartSdkAuth(
   val authModel: AuthModel? = null,
   val authMethod: SdkAuthRequestBody.AuthMethod? = null
) : SealedEvent()
