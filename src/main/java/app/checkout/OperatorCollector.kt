package app.checkout

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps, filters or forwards each upstream value according to [caseIndex] before passing it on to
 * [downstream]. The flows that collect through it (TransformingFlow, OperatorFlow, ScopedFlow,
 * MappedFlow, WrappedFlow, OrderPageCollector, ClientFetchFlow) each pick their case.
 */
class OperatorCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // ScopedFlow(textChanges, 0): the query text as a String.
            4 -> downstream.emit(value.toString())

            // TransformingFlow(stateFlow, 5): nulls are dropped.
            13 -> if (value != null) downstream.emit(value)

            // TransformingFlow(roomFlow, 6): stored rows as a successful Resource.
            14 -> downstream.emit(Resource.success(value))

            // TransformingFlow(parameters query, 8): the first row of the list, or null.
            24 -> downstream.emit((value as List<*>).firstOrNull())

            // ClientFetchFlow: the client read back after saving, as a successful Resource.
            29 -> downstream.emit(Resource.success(value))

            else -> downstream.emit(value)
        }
    }
}
