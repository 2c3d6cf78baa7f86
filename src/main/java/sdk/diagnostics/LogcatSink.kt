package sdk.diagnostics

import android.util.Log

/**
 * AppLogger's primary sink: each record the sink level lets through goes to logcat under its tag,
 * at its level's priority, with its throwable.
 */
class LogcatSink : LogSink {
    fun e(record: SdkLogEntry) {
        val priority = when (record.level) {
            LogLevel2.ERROR -> Log.ERROR
            LogLevel2.WARN -> Log.WARN
            LogLevel2.INFO -> Log.INFO
            LogLevel2.DEBUG, LogLevel2.NONE -> Log.DEBUG
        }
        val throwable = record.throwable
        val message = if (throwable == null) record.message else record.message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, record.tag, message)
    }
}
