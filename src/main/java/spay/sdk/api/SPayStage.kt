package spay.sdk.api

/**
 * The bank's environment the SDK works against. Each stage maps to one server environment.
 */
enum class SPayStage {
    Prod,
    SandBoxWithoutBankApp,
    SandboxRealBankApp,
}
