package holders

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/**
 * R8 case-number holder: [value] is what its users read (a lazy preference store, a provider
 * list); case 20 is the worker's continuation that runs the submitted callable once the tail task
 * is done.
 */
class Holder(@JvmField val value: Any?, @JvmField val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = when (kind) {
        20 -> (value as Callable<*>).call()
        else -> task.result
    }
}
