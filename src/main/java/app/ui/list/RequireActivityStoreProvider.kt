/*
 * Returns the host activity's view model store for kind 0 and its default creation extras for any
 * other kind; requireActivity throws if the fragment is not attached.
 */
package app.ui.list

class RequireActivityStoreProvider(
    private val fragment: ItemAvailabilityMapFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
