/*
 * Builds, by kind, the values that NotificationsFragment creates lazily: its view model factory, a
 * full-size loading and empty state section with a retry button, a multi-choice filter chip
 * adapter, a menu section around the fragment's filter adapter, and the notifications list
 * section. Each companion helper makes a provider, invokes it once and casts the result. So every
 * call builds a new object, and keeping one instance is up to the caller.
 */
package app.notifications

import androidx.core.content.ContextCompat
import app.async.CallbackDispatcher
import app.db.insert.SectionListener
import app.section.EmptyStateBuilder
import app.section.MenuSection
import app.section.SelectionMode
import app.section.StateSection
import com.cyroren.pz.R
import kotlin.jvm.functions.Function0

internal class NotificationsProvider(private val fragment: NotificationsFragment,
                            private val kind: Int) : Function0<Any?> {

    /**
     * Creates the value of one of the fragment's lazily built dependencies, chosen by kind.
     */
    override operator fun invoke(): Any? {
        // Any kind other than 0 to 3 falls to the last branch, which builds the notifications
        // section.
        return when (kind) {
            0 -> {
                // Returns the injected factory itself rather than a new object.
                return fragment.viewModelFactory
            }
            1 -> {
                val builder: EmptyStateBuilder = EmptyStateBuilder()
                builder.buttonText = fragment.getString(R.string.button_retry)
                builder.text = fragment.getString(R.string.text_notifications_empty)
                builder.backgroundColor = ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.white
                )
                builder.title = fragment.getString(R.string.loading_notifications)
                builder.fillParent = true
                return StateSection(builder)
            }
            2 -> {
                val filterChipAdapter: FilterChipAdapter = FilterChipAdapter(SelectionMode.MULTI_CHOICE)
                filterChipAdapter.listener = SectionListener(filterChipAdapter, fragment)
                return filterChipAdapter
            }
            3 -> {
                // Reads filtersAdapter, so this section wraps the same adapter instance that the
                // fragment fills with filters.
                return MenuSection(
                    null as String?,
                    false,
                    16,
                    fragment.filtersAdapter as FilterChipAdapter
                )
            }
            else -> {
                val notificationsSection: NotificationsSection = NotificationsSection()
                // Changes in what the section shows are reported to the fragment through a
                // CallbackDispatcher.
                notificationsSection.onShownChanged = CallbackDispatcher(fragment, 23)
                return notificationsSection
            }
        }
    }

    /** The fragment's lazy values by name (the kinds above). */
    companion object {
        fun loadStateFooter(fragment: NotificationsFragment) = NotificationsProvider(fragment, 1)() as StateSection

        fun filters(fragment: NotificationsFragment) = NotificationsProvider(fragment, 2)() as FilterChipAdapter

        fun filterHeader(fragment: NotificationsFragment) = NotificationsProvider(fragment, 3)() as MenuSection

        fun adapter(fragment: NotificationsFragment) = NotificationsProvider(fragment, 4)() as NotificationsSection
    }
}
