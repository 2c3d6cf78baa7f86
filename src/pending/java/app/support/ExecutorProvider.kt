package app.support

import app.crypto2.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.async2.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Component factory that resolves a qualified [Executor] from the container and wraps it
 * as a coroutine dispatcher; [kind] selects the qualifier.
 */
internal class ExecutorProvider(
    val kind: Int
) : ComponentFactory<Any> {

    /**
     * Any kind outside 0 to 2 takes the last branch, so 3 and every larger value resolve the same
     * executor.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> container.get(
            Qualified.qualified(
                na.a_2::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        1 -> container.get(
            Qualified.qualified(
                na.c::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        2 -> container.get(
            Qualified.qualified(
                na.b_2::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        else -> container.get(
            Qualified.qualified(
                na.d_2::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()
    }

    /**
     * Shared instances. Their kind values must match the branches in create.
     */
    companion object {
        @JvmField val BACKGROUND_EXECUTOR: ExecutorProvider = ExecutorProvider(0)
        @JvmField val IO_EXECUTOR: ExecutorProvider = ExecutorProvider(1)
        @JvmField val LIGHTWEIGHT_EXECUTOR: ExecutorProvider = ExecutorProvider(2)
        @JvmField val UI_EXECUTOR: ExecutorProvider = ExecutorProvider(3)
    }
}
