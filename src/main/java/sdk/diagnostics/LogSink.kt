package sdk.diagnostics

/**
 * A receiver of the chat SDK's log records beside AppLogger's own file and buffer
 * (AppLogger.secondarySink). Its one implementation in the tree (app.profile.DetailFragmentCompanion,
 * AppLogger's primary sink) takes each record through its own method, so none is declared here.
 */
interface LogSink
