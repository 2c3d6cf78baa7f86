package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects [flow] into [collector] while [lifecycleOwner] is at least in [minState].
 * [caseIndex] selects which of the two collecting blocks runs.
 */
internal class RepeatOnLifecycleJob(
    private val lifecycleOwner: PaymentErrorFragment,
    private val minState: Lifecycle.State,
    private val flow: cn.t1_2<*>,
    private val collector: PaymentErrorFragment,
    private val caseIndex: Int
) {
    /**
     * Suspends until the owner is destroyed; collection starts on entering minState and is
     * cancelled on dropping below it.
     */
    suspend fun execute() {
        when (caseIndex) {
            0 -> {
                lifecycleOwner.repeatOnLifecycle(minState) {
                    // Each restart calls collect again, so a cold flow starts over.
                    flow.collect {
                        collector.onCheckState(it)
                    }
                }
            }

            else -> {
                lifecycleOwner.repeatOnLifecycle(minState) {
                    flow.collect {
                        collector.onCheckState(it)
                    }
                }
            }
        }

    }

}
