package app.bookmarks

/**
 * The name the reminders list screen (ItemsReminderFragment) and its resource step give the
 * section of reminder rows with their edit, delete and toggle click flows.
 */
typealias ReminderItemSection = ItemReminderSection
