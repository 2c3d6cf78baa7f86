/*
 * Function object that takes one numeric value and routes it by branch. Branch 0 passes the value
 * as a Long to the owner's longHandler. Every other branch boxes it and stores it in the owner's
 * longState through updateState, with null as the first argument.
 */
package app.payment

import kotlin.jvm.internal.Lambda

// Branch selects which of the holder's targets receives the incoming value
private class LongDispatchFunction(
    private val owner: StateHolder,
    private val branch: Int,
) : Lambda<Unit>(1), LongConsumer {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // A value that is not a Number throws ClassCastException here, while an Int 5
                // becomes 5L.
                val longValue = (value as Number).toLong()
                owner.longHandler.invoke(longValue)
            }

            else -> {
                val longValue = (value as Number).toLong()
                val state = owner.longState
                val boxed: Long? = longValue
                state.updateState(null, boxed)
            }
        }
    }
}
