package app.map

/**
 * Supplies the hosting activity's view model store (type 0) or its default creation extras.
 */
internal class ActivityProvider(private val fragment: StoresMapFragment, private val type: Int) : () -> Any {
    /**
     * Both values come from the hosting activity, so the view model outlives this fragment; any
     * non-zero type yields the extras.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
