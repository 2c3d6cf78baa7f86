package app.payment

/**
 * The payment SDK's analytics entry point: screens, view models and handlers log their events
 * through it.
 */
abstract class AnalyticsFacade {
    // Internal like the event type it takes.
    internal abstract fun logEvent(event: AnalyticEvent)

    companion object {
        /** The SDK's analytics over its BNPL dependencies and navigator (ProviderFactory case 25). */
        operator fun invoke(bnplDependencies: BnplDependencies, cardSink: CardSink): AnalyticsFacade =
            SdkAnalyticsFacade(bnplDependencies, cardSink)
    }
}
