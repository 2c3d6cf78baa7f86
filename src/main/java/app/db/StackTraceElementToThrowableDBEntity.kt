/*
 * One stack frame tied to a stored throwable by clickstreamThrowableId; order ranks frames.
 */
package app.db

data class StackTraceElementToThrowableDBEntity(
    val ownId: Long,
    val clickstreamThrowableId: Long,
    val declaringClass: String,
    val methodName: String,
    val fileName: String?,
    val lineNumber: Int,
    val order: Int
)
