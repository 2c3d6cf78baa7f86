package spay.sdk.api

/**
 * The configuration SPaySdkApp.initialize takes. [stage] is the stage passed as stand;
 * [enableLogging] follows debugMode.
 */
class SPaySdkInitConfig(
    val debugMode: Boolean,
    stand: SPayStage,
    val config: SPayHelperConfig,
    val enableEvents: Boolean,
    val isBNPLActiveInternal: Boolean,
    val appParams: (InitializationResult) -> Any?,
) {
    val stage: SPayStage = stand

    val enableLogging: Boolean = debugMode
}
