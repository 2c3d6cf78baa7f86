/*
 * Immutable row tying one throwable record to a crash through crashId, with an optional message.
 */
package app.db

data class ClickstreamThrowableDBEntity(
    val ownId: Long,
    val crashId: Long,
    val crashAction: String,
    val message: String?,
    val nestedOrder: Int
)
