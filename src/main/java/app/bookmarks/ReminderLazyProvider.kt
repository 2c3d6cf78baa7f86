/*
 * Supplies a value for ScheduleReminderFragment on each call to invoke, picked by a kind fixed at
 * construction. Kind 0 builds a new empty-state section with the loader title, the empty-schedule
 * text, a retry button and grey RalewaySemiBold_18 text that does not fill its parent. Any other
 * kind returns the fragment's viewModelFactory.
 */
package app.bookmarks

import androidx.core.content.ContextCompat
import app.section.StateSection
import app.section.EmptyStateBuilder
import com.cyroren.pz.R

class ReminderLazyProvider(
private val fragment: ScheduleReminderFragment,
private val injectClassId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when(injectClassId) {
            0 -> {
                StateSection(EmptyStateBuilder().apply {
                    title = fragment.getString(R.string.label_loader_reminder_items)
                    text = fragment.getString(R.string.label_empty_schedule)
                    buttonText = fragment.getString(R.string.button_retry)
                    textAppearance = R.style.RalewaySemiBold_18
                    textColor = ContextCompat.getColor(fragment.requireContext(), R.color.grey_text_color)
                    fillParent = false
                })
            }
            else -> {
                fragment.viewModelFactory
            }
        }
    }
}
