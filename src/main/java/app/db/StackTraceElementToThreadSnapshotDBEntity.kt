/*
 * One stack frame tied to a thread snapshot by threadSnapshotId; order ranks frames.
 */
package app.db

data class StackTraceElementToThreadSnapshotDBEntity(
    val ownId: Long,
    val threadSnapshotId: Long,
    val declaringClass: String,
    val methodName: String,
    val fileName: String?,
    val lineNumber: Int,
    val order: Int
)
