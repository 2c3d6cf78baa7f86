/*
 * Casts each source result to a view model store owner; null or any other type throws.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val source: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return source.invoke() as ViewModelStoreOwner
    }
}
