/*
 * Creates SpayConfig.instance on first request and returns that shared object afterwards.
 */
package app.payment

import spay.sdk.SpayConfig

class SdkSingletonProvider {
    @Synchronized
    fun getInstance(): SpayConfig {
        SpayConfig.instance ?: SpayConfig().also { SpayConfig.instance = it }
        return SpayConfig.instance!!
    }
}
