package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.Suggestion

/**
 * Getting suggests from API.
 *
 * @param repository the [ItemsRepository].
 * @param kind the type of suggest (0: fast suggests, otherwise popular suggests).
 * @return the [List] of [Suggestion].
 */
class SuggestsFetcher(
    private val repository: ItemsRepository,
    private val kind: Int

) : MessagingUtils() {

    override suspend fun produce(): List<Suggestion> {
        // Any kind other than 0, including negative values, fetches popular suggests.
        return when(kind) {
            0 -> repository.apiService.getFastSuggests().list
            else -> repository.apiService.getPopularSuggests().list
        }
    }
}
