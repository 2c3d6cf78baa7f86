/*
 * Suspend block that runs the online payment use case with its stored retry request and job.
 */
package app.payment

internal final class CheckCoroutine(
    private val client: GetPayOnlineUseCase,
    private val request: RetryRequest,
    private val context: kotlinx.coroutines.Job,
) : suspend () -> Unit {
    override suspend fun invoke() {
        client.invoke(request, context)
    }
}
