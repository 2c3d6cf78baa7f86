/*
 * Feeds the cart check flow into a DialogStateCollector bound to the state holder.
 */
package app.payment

import app.session.CartCheckStateFlow

class FlowCollector2(
    public val flow: CartCheckStateFlow,
    public val stateHolder: DialogStateHolder,
    val kind: Int,
) {
    suspend fun run() {
        // Kind 0 passes 0, and any other kind, such as 1, passes 2.
        val k = if (kind == 0) 0 else 2
        flow.collect(DialogStateCollector(stateHolder, k))
    }
}
