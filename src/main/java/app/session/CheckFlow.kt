package app.session

import app.fetch.ErrorResourceFlow
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The upstream's values, with a failure of the upstream handed to [onError] instead of thrown. */
class CheckFlow(
    upstream: Flow<Resource<Any?>>,
    onError: ErrorResourceFlow,
) : Flow<Resource<Any?>> by upstream.catch({ failure -> onError(this, failure) })
