package app.home

/**
 * The name the menu's card-result listener (FragmentResultHandler) gives the observer that runs a
 * menu action once the menu's view is back: the same (section, menu, kind) observer.
 */
typealias ClientSubscriber = FragmentLiveDataObserver
