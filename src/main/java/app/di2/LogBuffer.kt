package app.di2

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * What AppLogger keeps of its file-level records: the last lines in memory, guarded by lock, and
 * the file they are appended to, written on executor. With no logFile only the lines are kept.
 */
object LogBuffer {
    @JvmField
    val lock = Any()

    @JvmField
    val lines = ArrayDeque<String>()

    @JvmField
    @Volatile
    var logFile: File? = null

    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
