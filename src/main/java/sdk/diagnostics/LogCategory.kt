package sdk.diagnostics

/**
 * The area of the SDK a log record comes from.
 */
enum class LogCategory {
    GENERAL, AUTH, CONNECTIVITY, LIFECYCLE, PUSH, REALTIME
}
