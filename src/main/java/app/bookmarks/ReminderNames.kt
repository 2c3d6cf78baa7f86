package app.bookmarks

/**
 * The name the reminders list screen gives its search-key handler: EditorActionListener, whose
 * variant 0 is this screen's (hide the keyboard on IME_ACTION_SEARCH).
 */
typealias EditorActionHandler = EditorActionListener
