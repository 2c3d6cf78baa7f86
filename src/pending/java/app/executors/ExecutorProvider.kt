/*
 * Supplies coroutine dispatchers to the component container. Each of four shared instances
 * resolves the Executor bound under its qualifier and wraps it with
 * CoroutineLauncher.asDispatcher. The lookup happens each time create is called, not when the
 * instance is built.
 */
package app.executors

import app.async2.ComponentRegistrar
import app.async2.Qualified
import app.crypto2.ComponentContainer
import coroutines.CoroutineLauncher
import java.util.concurrent.Executor
import qualifiers.BackgroundDispatcherQualifier
import qualifiers.ComputationDispatcherQualifier
import qualifiers.IoDispatcherQualifier
import qualifiers.UiDispatcherQualifier

/**
 * In create, index selects the qualifier: 0 background, 1 IO, 2 computation, and any other value
 * UI.
 */
class ExecutorProvider(val index: Int) : ComponentRegistrar {
    companion object {
        /**
         * Each constant fixes the index its name matches; MAIN uses 3, which reaches the else
         * branch.
         */
        @JvmField
        val BACKGROUND =
            ExecutorProvider(
                0,
            )
        @JvmField
        val IO =
            ExecutorProvider(
                1,
            )
        @JvmField
        val COMPUTATION =
            ExecutorProvider(
                2,
            )
        @JvmField
        val MAIN =
            ExecutorProvider(
                3,
            )
    }

    /**
     * Returns Any, so callers cast the result. Qualified pairs a qualifier annotation class with
     * Executor to pick one of several Executor bindings.
     */
    override fun create(container: ComponentContainer): Any {
        return when (index) {
            0 -> {
                CoroutineLauncher.asDispatcher(
                    container.resolve<Executor>(
                        Qualified(
                            BackgroundDispatcherQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }
            1 -> {
                CoroutineLauncher.asDispatcher(
                    container.resolve<Executor>(
                        Qualified(
                            IoDispatcherQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }
            2 -> {
                CoroutineLauncher.asDispatcher(
                    container.resolve<Executor>(
                        Qualified(
                            ComputationDispatcherQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }
            else -> {
                // Any index outside 0 to 2, not only 3, resolves the UI executor.
                CoroutineLauncher.asDispatcher(
                    container.resolve<Executor>(
                        Qualified(
                            UiDispatcherQualifier::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }
        }
    }
}
