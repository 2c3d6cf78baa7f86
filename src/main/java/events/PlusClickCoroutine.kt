package events

import kotlin.coroutines.Continuation

/**
 * An R8-merged click step (`PlusClickCoroutine(arity, kind, completion)`); its only caller, the
 * check-in-store screen's favourite toggle (kind 7), captures nothing, so the step leaves the flag
 * the adapter flipped as it is and forwards nothing.
 */
class PlusClickCoroutine(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}
