package app.search

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A source flow mapped by case. Case 4: a resource flow of a list (the favourite stores) gives the
 * list each resource carries; a resource without data gives nothing.
 */
class MappedSourceFlow(private val source: Flow<*>, private val case: Int) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        when (case) {
            4 -> source.collect { resource ->
                @Suppress("UNCHECKED_CAST")
                val list = (resource as Resource<*>).data as List<Any>?
                if (list != null) collector.emit(list)
            }
            else -> throw IllegalArgumentException("case $case")
        }
    }
}
