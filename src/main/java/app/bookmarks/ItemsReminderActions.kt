package app.bookmarks

import androidx.core.content.ContextCompat
import app.about.ReminderAddSearchFragment
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui4.UiElement
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import kotlin.coroutines.Continuation

/**
 * The item reminders screen's lazy values. Kind 0 builds its loading/error state row (the one
 * app.checkout.ResourceCollector case 3 shows errors in), as ReminderLazyProvider does for the
 * schedule screen. requireContext throws if the fragment is not attached.
 */
class SwitchingProvider(
    private val fragment: ItemsReminderFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> StateSection(EmptyStateBuilder().apply {
                title = fragment.getString(R.string.label_loader_reminder_items)
                buttonText = fragment.getString(R.string.button_retry)
                textAppearance = R.style.RalewaySemiBold_18
                textColor = ContextCompat.getColor(fragment.requireContext(), R.color.grey_text_color)
                fillParent = false
            })
            else -> throw IllegalStateException("SwitchingProvider: no branch for kind $kind")
        }
    }
}

/**
 * Click actions of the item reminders screen, run on each click: 0 the add button (tracked as
 * uiItem083, the screen's "plus"), 1 the search field; both open the item search that adds a
 * reminder (ReminderAddSearchFragment), as ReminderActionCoroutine2's item variants 1 and 3 do.
 */
class ReminderClickAction(
    private val fragment: ItemsReminderFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                AnUtils.trackEvent(UiElement.uiItem083)
                fragment.navigate(ReminderAddSearchFragment())
            }
            1 -> fragment.navigate(ReminderAddSearchFragment())
            else -> throw IllegalStateException("ReminderClickAction: no branch for kind $kind")
        }
    }
}
