package app.payment

internal final class CheckCoroutine(
    private val client: GetPayOnlineUseCase,
    private val request: RetryRequest,
    private val context: zm.t_2,
) : suspend () -> Unit {
    /**
     * Delegates to the use case with the stored request and context.
     */
    override suspend fun invoke() {
        client.invoke(request, context)
    }
}
