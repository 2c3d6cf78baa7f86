package app.paging

/**
 * The name the notifications list gives its header row: the filter chips scrolled sideways
 * (NotificationsProvider kind 3 wraps the screen's FilterChipAdapter in one).
 */
typealias HeaderAdapter = app.section.MenuSection
