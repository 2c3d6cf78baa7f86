/*
 * Returns, on each call, the fragment's host activity's ViewModel store when i is 0 and its
 * default creation extras otherwise.
 */
package app.checkout2

import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(
    private val fragment: CheckOrderFragment,
    private val i: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (i) {
        0 -> fragment
            .requireActivity().viewModelStore

        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
