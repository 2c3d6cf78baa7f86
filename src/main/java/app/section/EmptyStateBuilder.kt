package app.section

/**
 * Settings of a StateSection. A zero colour, background or appearance means not set.
 */
class EmptyStateBuilder {
    var title: String? = null
    var text: CharSequence? = null
    var message: String? = null
    var buttonText: String? = null
    var secondaryButtonText: String? = null
    var textColor = 0
    var backgroundRes = 0
    var backgroundColor = 0
    var textAppearance = 0
    var fillParent = true
    // Set by some screens; StateSection does not read them: its button shows whenever it has a
    // text, and its empty state always shows the picture.
    var retryEnabled = false
    var hasPicture = false
    // The empty state's text, the loading row's text, and whether the section starts loading.
    var emptyText: String? = null
    var loadingText: String? = null
    var isLoading = false
}
