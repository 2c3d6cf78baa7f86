/*
 * Returns the hosting activity's ViewModelStore for id 0, or its default creation extras for any
 * other id.
 */
package app.store.choose

internal class ActivityStoreProvider(
    private val fragment: StoresFragment,
    private val functionId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (functionId) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
