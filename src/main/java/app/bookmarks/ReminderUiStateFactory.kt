/*
 * Supplies, on each call, a value chosen by pos. For 0 it builds a full-height empty-state section
 * with title, retry button and message from the fragment's strings; for any other pos it returns
 * the fragment's view model factory.
 */
package app.bookmarks

import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R

class ReminderUiStateFactory(val fragment: ItemsReminderFragment, val pos: Int): () -> Any? {
    override fun invoke() =
        when(pos) {
            0 -> {
                val builder = EmptyStateBuilder()
                builder.title = fragment.getString(R.string.label_empty)
                builder.buttonText = fragment.getString(R.string.button_retry)
                builder.message = fragment.getString(R.string.label_loader_reminder_items)
                builder.fillParent = true
                StateSection(builder)
            }
            else -> fragment.viewModelFactory
        }
}
