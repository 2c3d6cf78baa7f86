package runnables

import app.support2.MultiHelper
import cache.WeakResourceRef
import java.lang.ref.ReferenceQueue

/**
 * R8 case-number runnable over a MultiHelper: case 13 is the active-resources cleaner (each
 * cleared reference from the queue is handed back until the thread is interrupted), case 18 marks
 * the worker's executor thread.
 */
class HelperTask(private val helper: MultiHelper, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            13 -> {
                val queue = helper.tertiary as ReferenceQueue<Any?>
                while (true) {
                    try {
                        helper.onReferenceCleared(queue.remove() as WeakResourceRef)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            else -> (helper.quaternary as ThreadLocal<Boolean>).set(true)
        }
    }
}
