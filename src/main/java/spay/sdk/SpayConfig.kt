package spay.sdk

/**
 * The SDK's config object, one per process: SdkSingletonProvider makes it on first use and keeps
 * it in [instance].
 */
class SpayConfig {
    companion object {
        /** The one config object, once SdkSingletonProvider has made it. */
        @JvmStatic
        var instance: SpayConfig? = null
    }
}
