/*
 * Takes a one-shot picture of all live threads for crash data. captureThreads counts every thread
 * by state and always keeps full snapshots of the main thread and of the thread whose ID is passed
 * in. When details are requested, it also keeps one snapshot for each distinct stack trace among
 * the other threads. Other threads with empty stacks are only counted, as invisibleCount. The main
 * thread's ID is looked up once and reused.
 */
package app.diagnostics

import android.os.Looper
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

object ThreadDumper {
    /**
     * The main Looper's thread ID, resolved on first access and cached for every later dump.
     */
    val mainThreadId: Long by lazy {
        val mainThread = Looper.getMainLooper().thread
        mainThread.id
    }

    fun captureThreads(
        mainTraceThreadId: Long?,
        withTraceDetails: Boolean
    ): ThreadDump {
        val threads = Thread.getAllStackTraces()
        var newCount = 0
        var runnableCount = 0
        var blockedCount = 0
        var waitingCount = 0
        var timedWaitingCount = 0
        var terminatedCount = 0
        var otherCount = 0
        var noStacktraceCount = 0
        val threadSnapshots = mutableListOf<ThreadSnapshot>()
        // Holds each trace already snapshotted, so three workers parked on an identical stack
        // produce a single snapshot.
        val uniqueTraces = hashSetOf<List<StackTraceElement>>()
        threads
            .forEach { (thread, stack) ->
                when (thread.state) {
                    Thread.State.NEW -> newCount++
                    Thread.State.RUNNABLE -> runnableCount++
                    Thread.State.BLOCKED -> blockedCount++
                    Thread.State.WAITING -> waitingCount++
                    Thread.State.TIMED_WAITING -> timedWaitingCount++
                    Thread.State.TERMINATED -> terminatedCount++
                    else -> otherCount++
                }
                // always log exact traces
                if (
                    thread.id == mainThreadId
                    || thread.id == mainTraceThreadId
                ) {
                    // Main and traced threads bypass the duplicate set and the empty-stack check,
                    // so they are kept even with no frames. A thread that is both gets both flags.
                    val mainThreadInfo = ThreadSnapshot.create(
                        thread,
                        stack,
                        isMainThread = thread.id == mainThreadId,
                        isAffected = thread.id == mainTraceThreadId,
                    )
                    threadSnapshots += mainThreadInfo
                } else {
                    if (stack.isEmpty()) {
                        // This counts whatever withTraceDetails is.
                        noStacktraceCount++
                    } else {
                        // traces are compared by content
                        val trace = stack.toList()
                        // Because && short-circuits, add runs only when details are wanted.
                        // Without details, no other thread is snapshotted.
                        if (withTraceDetails && uniqueTraces.add(trace)) {
                            threadSnapshots += ThreadSnapshot.create(
                                thread,
                                stack,
                                isMainThread = false,
                                isAffected = false,
                            )
                        }
                    }
                }
            }
        return ThreadDump(
            threads = threadSnapshots,
            info = ThreadsInfo(
                newCount,
                runnableCount,
                blockedCount,
                waitingCount,
                timedWaitingCount,
                terminatedCount,
                otherCount,
            ),
            invisibleCount = noStacktraceCount,
        )
    }
}
