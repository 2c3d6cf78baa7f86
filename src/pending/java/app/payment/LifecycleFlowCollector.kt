/*
 * Coroutine body that runs repeatOnLifecycle on lifecycleOwner with minState. An
 * ObserveFlowContinuation collecting source into uiState then runs whenever the lifecycle is at
 * least minState and is cancelled when it drops below. The outer coroutine stays suspended until
 * repeatOnLifecycle returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import kotlin.coroutines.Continuation
import coroutines.CoroutineScope
import app.search.TransformingFlow
import functions.Function2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import results.ResultKt

class LifecycleFlowCollector(
    val lifecycleOwner: LifecycleHost,
    val minState: Lifecycle.State,
    val source: TransformingFlow,
    completion: Continuation<*>?,
    val uiState: LifecycleHost,
    val branch: Int,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * Builds a fresh copy with the same fields and a new completion, so each invoke starts at
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LifecycleFlowCollector(lifecycleOwner, minState, source, completion, uiState, branch)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LifecycleFlowCollector).invokeSuspend(Unit)
    }

    // Label 0 starts repeatOnLifecycle; label 1 is the resume after it has finished.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.checkFailure(result)
                // Any branch other than 0 maps to mode 1.
                val block = ObserveFlowContinuation(this@LifecycleFlowCollector.source, null, this@LifecycleFlowCollector.uiState, if (branch == 0) 0 else 1)
                // The label is set before the call so that a later resume enters branch 1 instead
                // of starting repeatOnLifecycle again.
                label = 1
                if (RepeatOnLifecycleKt.repeatOnLifecycle(this@LifecycleFlowCollector.lifecycleOwner,
                        this@LifecycleFlowCollector.minState,
                        block, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.checkFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
