package app.payment

internal class SuspendResultProvider(private val fetchBonuses: AppTokenRepository) {
    /**
     * Returns null whenever the repository does. Nothing is cached here.
     */
    suspend fun fetchAppToken(): AppTokenModel? = fetchBonuses.loadAppToken()

}
