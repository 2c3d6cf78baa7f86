package sdk.diagnostics

/**
 * Log levels, most severe first; NONE turns logging off.
 */
enum class LogLevel2 {
    ERROR, WARN, INFO, DEBUG, NONE
}
