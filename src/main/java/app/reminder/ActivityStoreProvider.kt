/*
 * Supplies the host activity's view-model store when kind is 0, and otherwise its default
 * view-model creation extras.
 */
package app.reminder

class ActivityStoreProvider(private val kind: Int, private val fragment: ReminderEditFragment) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
