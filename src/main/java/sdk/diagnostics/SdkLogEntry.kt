/*
 * One recorded log event: time, level, category, tag, message, extra fields and an optional error.
 */
package sdk.diagnostics

public data class SdkLogEntry(
    val timestampMs: Long,
    val level: LogLevel2,
    val category: LogCategory,
    val tag: String,
    val message: String,
    val fields: Map<String, Any?>,
    val throwable: Throwable?,
)
