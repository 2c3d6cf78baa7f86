/*
 * Lazily supplies values to ReminderEditFragment, chosen by id. Id 0 gives the reminder passed as
 * "arg_reminder_item", or ItemReminder.new() when none was passed. Any other id gives the
 * fragment's viewModelFactory.
 */
package app.reminder

import com.cyroren.pz.valueobject.ItemReminder

class ReminderItemProvider(
    private val fragment: ReminderEditFragment,
    private val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                fragment.requireArguments()
                    .getParcelable<ItemReminder>("arg_reminder_item")
                    ?: ItemReminder.new()
            }
            else -> fragment.viewModelFactory
        }
    }
}
