/*
 * Result wrapping a session id response body, with data-class equality.
 */
package app.payment

import spay.sdk.domain.model.response.SessionIdResponseBody

data class SessionIdResult(
    val sessionIdResponseBody: SessionIdResponseBody
) : ResultBase()
