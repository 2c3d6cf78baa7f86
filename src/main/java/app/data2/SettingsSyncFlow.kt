/*
 * Serves as a transform step for transformLatest, with caseId choosing the branch. The cases
 * chain: 2 watches the account and feeds each value into 0. Given true, 0 watches the stored
 * current city and feeds its id into 1, and 1 starts a remote request for that id. Case 3 and the
 * rest wrap other fetchers' flows. A new upstream value cancels the inner flow started for the
 * previous one.
 */
package app.data2

import androidx.room.coroutines.createFlow
import app.data3.CityRepositoryImpl
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class SettingsSyncFlow(private val caseId: Int, private val repository: ItemsRepository) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseId) {
            0 -> {
                collector.emitAll(
                    when (value as Boolean) {
                        // A false flag emits a plain success without touching the database.
                        false -> flowOf(Resource.success(0))
                        else -> {
                            // The query reruns whenever the new_current_city table changes; an
                            // empty table yields null.
                            createFlow(
                                (repository.citiesDao as CityRepositoryImpl).database,
                                false,
                                arrayOf("new_current_city")
                            ) { connection ->
                                // Reads the id of the currently selected city, if any
                                connection.prepare("SELECT id FROM new_current_city").use { statement ->
                                    if (statement.step()) statement.getLong(0) else null
                                }
                            }.transformLatest(SettingsSyncFlow(1, repository))
                        }
                    }
                )
            }
            1 -> {
                collector.emitAll(
                    when (value as Long?) {
                        // No selected city also ends in a plain success.
                        null -> flowOf(Resource.success(0))
                        else -> RemoteRequest(6, value, repository).createFlow()
                    }
                )
            }
            2 -> {
                collector.emitAll(
                    repository.accountRepository.observeAccount().transformLatest(SettingsSyncFlow(0, repository))
                )
            }
            3 -> {
                collector.emitAll(
                    OfferSpecialsFetcher(repository, value as OfferSpecialsTab).createFlow()
                )
            }
            else -> {
                // Any caseId outside 0 to 3 lands here and expects a list of ids.
                collector.emitAll(
                    CartItemsLoader(value as List<Long>, repository).createFlow()
                )
            }
        }
    }
}
