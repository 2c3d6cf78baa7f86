/*
 * Holds the identifier of one session as an immutable value.
 */
package app.sync2

data class SessionDetails(
    val sessionId: String
)
