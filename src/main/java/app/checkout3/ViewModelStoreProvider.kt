/*
 * Chooses by kind: 0 is the activity's ViewModelStore, 1 its creation extras, and any other value
 * the fragment.
 */
package app.checkout3

class ViewModelStoreProvider(
    private val owner: CheckoutFragment,
    private val kind: Int
) :
    Function0<Any> {
    override fun invoke(): Any = when(kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner
    }
}
