/*
 * Returns the host activity's ViewModelStore for index 0, its default creation extras for 1,
 * otherwise the fragment.
 */
package ui.order_details

import kotlin.jvm.internal.Lambda

class FragmentStoreProvider(
    private val fragment: OrderDetailFragment,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when(index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
