/*
 * Serves as a Firebase ComponentFactory that fetches a qualified Executor from the container and
 * adapts it with asCoroutineDispatcher. Kind 0 maps to Background, 1 to Lightweight, 2 to
 * Blocking, and any other value to UiThread. The companion keeps one shared instance per qualifier
 * for use in component registrations.
 */
package app.support

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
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
     * The return type is Any, so one class can serve all four dispatcher registrations.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> container.get(
            Qualified.qualified(
                Background::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        1 -> container.get(
            Qualified.qualified(
                Lightweight::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        2 -> container.get(
            Qualified.qualified(
                Blocking::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()

        else -> container.get(
            Qualified.qualified(
                UiThread::class.java,
                Executor::class.java
            )
        ).asCoroutineDispatcher()
    }

    companion object {
        @JvmField val BACKGROUND_EXECUTOR: ExecutorProvider = ExecutorProvider(0)
        /**
         * IO uses kind 2, the Blocking qualifier, and not the Lightweight one.
         */
        @JvmField val IO_EXECUTOR: ExecutorProvider = ExecutorProvider(2)
        @JvmField val LIGHTWEIGHT_EXECUTOR: ExecutorProvider = ExecutorProvider(1)
        /**
         * Kind 3 reaches the else branch. Any value outside 0 to 2 would also resolve the UiThread
         * executor.
         */
        @JvmField val UI_EXECUTOR: ExecutorProvider = ExecutorProvider(3)
    }
}
