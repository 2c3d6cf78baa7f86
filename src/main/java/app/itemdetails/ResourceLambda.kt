/*
 * Emits city data from a CitySyncRepository and ignores the value it receives. Variant 0 forwards
 * the DAO's getStore flow, and any other variant forwards a CityDeletedCheck flow. Under
 * transformLatest, each new upstream value restarts the chosen flow.
 */
package app.itemdetails

import app.data2.CityDeletedCheck
import app.data2.CitySyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ResourceLambda(
    val variant: Int,
    private val repository: CitySyncRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, any: Any?) {
        when (variant) {
            0 -> {
                val flow: Flow<Any?> = repository.citiesDao.getStore()
                flowCollector.emitAll(flow)
            }
            else -> {
                val flow: Flow<Any?> = CityDeletedCheck(repository).createFlow()
                flowCollector.emitAll(flow)
            }
        }
    }
}
