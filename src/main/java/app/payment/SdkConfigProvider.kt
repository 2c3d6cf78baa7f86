/*
 * Loads the SDK configuration from the repository and turns a failed response into null, so
 * callers get either a config or nothing.
 */
package app.payment

import app.sdk2.SdkClient
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SPaySdkConfig

class SdkConfigProvider(configSource: SdkClient, val configRepository: SPaySdkConfigRepository) : Dismissable {

    suspend fun fetchConfig(): SPaySdkConfig? =
        when (val result = configRepository.fetchSdkConfig()) {
            is ContentResponse.Success -> result.data
            is ContentResponse.Failure -> null
        }
}
