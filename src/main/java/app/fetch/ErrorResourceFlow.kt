/*
 * Emits a single error resource with no data for the given failure.
 */
package app.fetch

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceFlow {

    suspend operator fun invoke(
        downstream: FlowCollector<Resource<Any?>>,
        failure: Throwable,
    ) {
        downstream.emit(Resource.error(failure, null))
    }
}
