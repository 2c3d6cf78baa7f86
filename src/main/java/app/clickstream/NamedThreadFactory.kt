/*
 * Creates threads named according to the integer type passed in. Type 3 keeps the platform default
 * name, and any type outside 0 to 8 gets a daemon thread, which does not keep the JVM alive.
 */
package app.clickstream

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val type: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = when (type) {
        0 -> Thread(runnable, "Clickstream exception handler")
        1 -> Thread(runnable, "Analytics DB Worker")
        2 -> Thread(runnable, "Clickstream Network Worker")
        3 -> Thread(runnable)
        4 -> Thread(runnable, "Clickstream Enter Thread")
        5 -> Thread(runnable, "Clickstream Scheduler Enter Thread")
        6 -> Thread(runnable, "ADVERTISING_THREAD")
        7 -> Thread(runnable, "MetaCollectorExecutor")
        8 -> Thread(runnable, "ProfileCollectorExecutor")
        else -> Thread(runnable, "cq-logstore").apply {
            isDaemon = true
        }
    }
}
