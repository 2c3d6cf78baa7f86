/*
 * Lazily supplies the host activity's default ViewModel factory, resolving the activity only when
 * invoked.
 */
package ui.orders

import kotlin.jvm.internal.Lambda

class OrdersDefaultFactoryLambda(private val fragment: OrdersFragment) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
