/*
 * Each emit suspends until the downstream collector has handled the value, so the second emit
 * waits for the first.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null into the collector twice.
 */
internal class EmitTwiceContinuation {
    suspend operator fun invoke(downstream: FlowCollector<Unit?>) {
        val eventsToEmit = 2
        repeat(eventsToEmit) {
            downstream.emit(null)
        }
    }
}
