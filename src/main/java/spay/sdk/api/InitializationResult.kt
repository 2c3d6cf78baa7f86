package spay.sdk.api

/**
 * What SPaySdkApp.initialize reports to the initialization callback of its config.
 */
sealed class InitializationResult {
    object Success : InitializationResult()
}
