/*
 * Builds log records and routes each one down two independent paths. The first is a one-line text
 * form kept in a 100-line memory buffer and, when a log file is set, queued for writing on an
 * executor. The second sends the record itself to the logcat sink and to an optional second sink.
 * The fixed defaultLevel gates the text path and the mutable currentLevel gates the sink path, so
 * a record may take either, both or neither.
 */
package app.di2

import app.async2.DispatchTask
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2
import sdk.diagnostics.LogSink
import sdk.diagnostics.LogcatSink
import sdk.diagnostics.SdkLogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLogger {
    @Volatile
    var secondarySink: LogSink? = null

    /**
     * While this stays NONE, isSinkLoggable rejects every level.
     */
    @Volatile
    var currentLevel: LogLevel2 = LogLevel2.NONE
    @Volatile
    var initialized: Boolean = false

    val defaultLevel: LogLevel2 = LogLevel2.INFO

    val primarySink: LogcatSink = LogcatSink()

    /**
     * SimpleDateFormat is not thread-safe, so each logging thread gets its own instance.
     */
    val timestampFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        logWithFields(LogLevel2.DEBUG, LogCategory.GENERAL, tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, exception: Throwable?) {
        logWithFields(
            level = LogLevel2.ERROR,
            category = LogCategory.GENERAL,
            tag = tag,
            message = message,
            throwable = exception
        )
    }

    fun dispatchRecord(record: SdkLogEntry) {
        if (isFileLoggable(record.level)) {
            val lock = LogBuffer.lock
            val formatter = timestampFormat.get()!! as SimpleDateFormat
            val formattedTime = formatter.format(Date(record.timestampMs))
            val levelStr = record.level.name.first()
            val categoryTag = if (record.category == LogCategory.GENERAL) {
                ""
            } else {
                "[" + record.category.name + "] "
            }
            // An IllegalStateException with message "boom" adds " | IllegalStateException: boom";
            // no stack trace is kept.
            val exceptionStr = record.throwable?.let { e ->
                val str = e.javaClass.simpleName + ": " + e.message
                " | $str"
            } ?: ""
            val line = "$formattedTime $levelStr $categoryTag${record.tag}: ${record.message}$exceptionStr"
            // Newlines are flattened so each record is exactly one buffer entry and one file line.
            val fileLine = line.replace('\n', ' ')

            // Keep only the last 100 lines in memory
            val bufferLock = LogBuffer.lock
            synchronized(bufferLock) {
                val buffer = LogBuffer.lines
                buffer.addLast(fileLine)
                while (buffer.size > 100) {
                    buffer.removeFirst()
                }
            }

            // Without a log file the line still reaches the buffer; only the disk write is
            // skipped.
            val logFile = LogBuffer.logFile
            if (logFile != null) {
                val executor = LogBuffer.executor
                val task = DispatchTask(16, logFile, fileLine)
                executor.execute(task)
            }
        }

        if (isSinkLoggable(record.level)) {
            // Sink failures are swallowed so they never reach the caller and do not stop the
            // secondary sink.
            try {
                primarySink.e(record)
            } catch (t: Throwable) {}

            // Read the volatile field once so the null check and the call use the same sink.
            val secondarySink = this.secondarySink
            if (secondarySink != null) {
                try {
                    (secondarySink as LogcatSink).e(record)
                } catch (t: Throwable) {}
            }
        }
    }

    fun isFileLoggable(level: LogLevel2): Boolean {
        // NONE is excluded explicitly; other levels pass when their ordinal is at most INFO's, so
        // the enum's declaration order decides which are kept.
        return level != LogLevel2.NONE && level.ordinal <= defaultLevel.ordinal
    }

    fun isSinkLoggable(level: LogLevel2): Boolean {
        return level != LogLevel2.NONE && currentLevel != LogLevel2.NONE && level.ordinal <= currentLevel.ordinal
    }

    fun log(level: LogLevel2, category: LogCategory, tag: String, message: String) {
        logWithFields(level, category, tag, message)
    }

    // Java callers pass Kotlin's default-argument mask, as logWithFields$default takes it: bit 16
    // leaves the throwable out, bit 32 the fields.
    @JvmStatic
    fun logWithDefaults(level: LogLevel2, category: LogCategory, tag: String, message: String, throwable: Throwable?, fields: Map<String, Any?>?, mask: Int) =
        logWithFields(level, category, tag, message, if (mask and 16 != 0) null else throwable, if (mask and 32 != 0) emptyMap() else fields ?: emptyMap())

    fun logWithFields(
        level: LogLevel2,
        category: LogCategory,
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fields: Map<String, Any?> = emptyMap()
    ) {
        // Skip building the entry and reading the clock when neither path accepts the level.
        if (!isSinkLoggable(level) && !isFileLoggable(level)) return
        dispatchRecord(
            SdkLogEntry(
                timestampMs = System.currentTimeMillis(),
                level = level,
                category = category,
                tag = tag,
                message = message,
                fields = fields,
                throwable = throwable
            )
        )
    }
}
