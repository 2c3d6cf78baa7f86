/*
 * Suspends while the repository loads the app token and returns its nullable result.
 */
package app.payment

class SuspendResultProvider(private val fetchBonuses: AppTokenRepository) {
    suspend fun execute(): AppTokenModel? = fetchBonuses.loadAppToken()

}
