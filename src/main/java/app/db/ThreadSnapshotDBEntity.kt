/*
 * One thread captured for a crash, linked by crashId and flagged as main or affected.
 */
package app.db

data class ThreadSnapshotDBEntity(
    val ownId: Long,
    val crashId: Long,
    val name: String,
    val priority: Int,
    val group: String,
    val state: Int,
    val id: String,
    val isMainThread: Boolean,
    val isAffected: Boolean
)
