/*
 * Returns, cast unchecked to T, the host activity's ViewModelStore for kind 0 and its default
 * creation extras for any other kind; requireActivity throws when unattached.
 */
package app.search

internal class ActivityViewModelProvider<T>(private val fragment: SearchFragment, private val kind: Int) :
    () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            0 -> {
                val owner = fragment
                owner.requireActivity().viewModelStore as T
            }
            else -> {
                val owner = fragment
                owner.requireActivity().defaultViewModelCreationExtras as T
            }
        }
    }
}
