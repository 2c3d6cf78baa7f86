package spay.sdk.api

/**
 * The answer of the SDK's readiness check.
 */
sealed class SdkReadyCheckResult {
    object Ready : SdkReadyCheckResult()

    object NotReady : SdkReadyCheckResult()
}
