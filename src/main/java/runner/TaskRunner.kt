package runner

/** Runs a suspending task in the caller's coroutine. */
object TaskRunner {
    suspend fun execute(task: suspend () -> Unit) = task()
}
