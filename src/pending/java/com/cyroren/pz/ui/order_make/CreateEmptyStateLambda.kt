/*
 * Each call builds a fresh EmptyState; the object itself holds no state.
 */
package com.cyroren.pz.ui.order_make

import components.EmptyState

object CreateEmptyStateLambda : Function0<EmptyState> {
    override fun invoke(): EmptyState {
        return EmptyState()
    }
}
