package app.ui.cart

import androidx.lifecycle.ViewModel

/**
 * The view model the item screens share through their activity (BaseItemsSection.viewModelLazy,
 * the auth and confirm-code screens' `activityViewModels<AppContext>()`). None of its callers
 * reads a member of it.
 */
class AppContext : ViewModel()
