package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow derived from [upstream]; [case] picks how. Case 5 drops null values (the home view model
 * passes the current city and the selected tab on only once there is one); any other case, such
 * as 12 on the account flow, passes every value on unchanged.
 */
class DerivedFlow(private val upstream: Flow<*>, private val case: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (case) {
            5 -> upstream.collect { value ->
                if (value != null) collector.emit(value)
            }
            else -> upstream.collect { value -> collector.emit(value) }
        }
    }
}
