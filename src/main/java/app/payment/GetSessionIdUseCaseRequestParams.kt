/*
 * Pairs an authorization value with the body of a session id request.
 */
package app.payment

import spay.sdk.domain.model.request.SessionIdRequestBody

data class GetSessionIdUseCaseRequestParams(
    val authorization: String,
    val sessionIdRequestBody: SessionIdRequestBody
)
