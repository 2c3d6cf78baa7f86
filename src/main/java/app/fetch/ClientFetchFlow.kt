/*
 * Emits a loading resource with the currently stored client, then fetches a fresh client from the
 * API, saves it, and streams distinct stored client values downstream. If the fetch or save fails,
 * stored values are sent as errors carrying that failure. A failure after saving is rethrown
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fetch

import app.checkout.OperatorCollector
import app.data2.ClientSessionManager
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.ensureActive
import kotlinx.coroutines.flow.first

class ClientFetchFlow(private val repository: ClientSessionManager) {

    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        // Reads only the first stored value, so stale data can be shown before the network call.
        val stale = repository.observeClient().first()
        downstream.emit(Resource.loading(stale))

        // Always true, so the cached-only branch below never runs.
        val shouldFetch = true
        if (!shouldFetch) {
            val cached = repository.observeClient().distinctUntilChanged()
            downstream.ensureActive()
            cached.collect(MappingFlowCollector(downstream, 0))
            return
        }

        var fetched = false
        try {
            val api = repository.sessionRepository.apiService
            val token = repository.authToken
            val fresh = if (token.isNullOrEmpty()) api.getClient() else api.getClient(token)
            repository.saveClient(fresh)
            fetched = true

            val updates = repository.observeClient().distinctUntilChanged()
            downstream.ensureActive()
            updates.collect(OperatorCollector(downstream, 29))
        } catch (failure: Throwable) {
            // Once the client is saved, a failure can only come from collecting updates, so it
            // propagates instead of becoming an error resource.
            if (fetched) throw failure
            val updates = repository.observeClient().distinctUntilChanged()
            downstream.ensureActive()
            updates.collect(ErrorFlowCollector(downstream, failure, 0))
        }
    }
}
