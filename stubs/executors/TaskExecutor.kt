/*
 * Stand-in for Huawei Location Kit's task executor (R8 renamed it into package executors; HMS is
 * not served here): runs each task on one background thread.
 */
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskExecutor private constructor() : Executor {
    private val executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    companion object {
        @JvmStatic
        val instance = TaskExecutor()
    }
}
