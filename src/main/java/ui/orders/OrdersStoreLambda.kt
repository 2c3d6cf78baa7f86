/*
 * Lazily supplies, by kind, the host activity's ViewModelStore (0), its default creation extras
 * (1) or the fragment itself for any other kind.
 */
package ui.orders

import kotlin.jvm.internal.Lambda

class OrdersStoreLambda(private val fragment: OrdersFragment, private val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
