/*
 * Each call returns a new BooleanState built with the value true.
 */
package com.cyroren.pz.ui.order_make

import components.BooleanState

object CreateTrueStateLambda : Function0<BooleanState> {
    override fun invoke(): BooleanState {
        return BooleanState(true)
    }
}
