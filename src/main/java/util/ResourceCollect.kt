package util

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Collects a resource flow: each loading resource calls [onLoading] and each success hands its
 * data to [onData]. The caller passes no error handler, so an error leaves the state the caller
 * set last in place.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<Resource<*>>.collectResource(
    onData: suspend (T?) -> Unit,
    onLoading: suspend () -> Unit,
) {
    collect { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> onLoading()
            Resource.Status.SUCCESS -> onData(resource.data as T?)
            Resource.Status.ERROR -> Unit
        }
    }
}
