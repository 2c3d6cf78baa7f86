package app.notifications

import app.paging.HeaderAdapter
import com.cyroren.pz.valueobject.Filter

/** The name NotificationsFragment gives its filter chips adapter. */
typealias NotificationFiltersAdapter = FilterChipAdapter

/**
 * Shows the filter chips row once the loaded notifications bring filters to choose from (more
 * than the "all" chip, which always leads the list); otherwise the row stays hidden.
 */
internal fun HeaderAdapter.collectNotifications(filters: List<Filter>) {
    setShown(filters.size > 1, false)
}
