package app.paging

/**
 * The name the notifications list gives its state row under the pages: a StateSection (loading,
 * empty and error text with a retry button, whose secondaryEvent the list turns into a retry).
 */
typealias LoadStateFooterAdapter = app.section.StateSection
