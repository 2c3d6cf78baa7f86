/*
 * Holds one stored trigger record: its id, numeric kind, URL and comparison.
 */
package app.trigger.db

data class TriggerDbEntity(
    val id: String,
    val kind: Int,
    val url: String,
    val comparison: String
)
