/*
 * Handles an alert dialog button by id: 0 closes the ReminderEditFragment, and any other id asks
 * the fragment's view model to delete the fragment's current reminder.
 */
package app.reminder

import android.content.DialogInterface

class ReminderDialogClickListener(
    private val fragment: ReminderEditFragment,
    private val id: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                fragment.close()
            }
            else -> {
                fragment.viewModelLazy.value.run {
                    deleteItemReminder(fragment.reminder)
                }
            }
        }
    }
}
