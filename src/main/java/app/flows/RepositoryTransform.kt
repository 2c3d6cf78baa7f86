package app.flows

import app.data2.ApiDependencies
import app.data2.ContentFetcher
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A transformLatest block over a repository; [case] picks the request. Case 13, the only one used
 * (the home view model's stories), replaces each city by the loading/result flow of that city's
 * stories.
 */
class RepositoryTransform(
    private val completion: Any?,
    private val repository: Any?,
    private val case: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val city = value as City
        collector.emitAll(ContentFetcher(repository as ApiDependencies, city.id, 4).createFlow())
    }
}
