/*
 * Supplies the host activity's ViewModelStore for key 0 and its default creation extras for any
 * other key.
 */
package app.stories

class ViewModelStoreLambda(
    private val fragment: StoryFragment,
    private val vendorKey: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (vendorKey) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
