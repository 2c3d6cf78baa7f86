/*
 * A timed event action with optional properties, whose metaId and profileId can be reassigned.
 */
package app.db

data class TimingEventDBEntity(
    val ownId: Long,
    var metaId: Int,
    var profileId: Int,
    val isSending: Boolean,
    val eventAction: String,
    val properties: MutableMap<String, Any>?
)
