package app.payment

/**
 * The SDK's one holder of its graph. The SDK's init (SPaySdkApp.initialize) builds the graph and
 * sets it here; until then it is null, and the SDK's screens, which inject from it only when it is
 * set, keep their defaults.
 */
object SdkComponentHolder {
    @JvmField
    @Volatile
    var dependencyGraph: DependencyGraph? = null
}

/** The same holder as R8 left it on the SDK's exception-handler hub. */
val GlobalExceptionHandler.Companion.dependencyGraph: DependencyGraph?
    get() = SdkComponentHolder.dependencyGraph
