/*
 * Each call returns a fresh FlagStore whose flag has been set to false.
 */
package com.cyroren.pz.ui.order_make

import components.FlagStore

object CreateFlagStoreLambda : Function0<FlagStore> {
    override fun invoke(): FlagStore {
        val flag = FlagStore()
        flag.setFlag(false)
        return flag
    }
}
