/*
 * The session answer as the domain holds it: whether BNPL is enabled, which may be null.
 */
package spay.sdk.domain.model.response

data class SessionIdResponseBody(
    val isBnplEnabled: Boolean?,
)
