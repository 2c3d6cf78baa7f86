package app.diagnostics

import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

/**
 * What ThreadDumper.captureThreads took: the kept thread snapshots, the counts by state, and the
 * number of threads that had no stack trace.
 */
class ThreadDump(
    val threads: List<ThreadSnapshot>,
    val info: ThreadsInfo,
    val invisibleCount: Int,
)
