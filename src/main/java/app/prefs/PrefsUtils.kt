package app.prefs

/** The chat SDK's key/value store under the name its chat input uses. */
typealias PrefsUtils = CollectionUtils
