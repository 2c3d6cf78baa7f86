package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * R8 case-number continuation: case 26 ends a task chain link (the worker's new tail), whatever
 * the task gave.
 */
class TaskContinuation<T>(private val kind: Int) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? = null
}
