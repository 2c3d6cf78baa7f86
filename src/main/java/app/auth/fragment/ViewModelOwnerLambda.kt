package app.auth.fragment

import kotlin.jvm.internal.Lambda

// Supplies the activity-scoped view model store, creation extras or the fragment itself.
class ViewModelOwnerLambda(
    val fragment: AuthFragment,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Indexes 0 and 1 read from the activity, and requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): Any? = when (index) {

        0 -> fragment.requireActivity().viewModelStore

        1 -> fragment.requireActivity().defaultViewModelCreationExtras

        else -> fragment

    }
}
