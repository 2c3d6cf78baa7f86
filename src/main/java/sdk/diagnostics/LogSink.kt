package sdk.diagnostics

/**
 * A receiver of the chat SDK's log records beside AppLogger's own file and buffer
 * (AppLogger.secondarySink). Its one implementation (LogcatSink,
 * AppLogger's primary sink) takes each record through its own method, so none is declared here.
 */
interface LogSink
