package app.ui.storesfav

import androidx.lifecycle.ViewModel
import app.data2.AuthPreferences

/**
 * Holds the auth preferences; the help screen writes its shown flag through [preferences].
 */
class FavHelpViewModel(val preferences: AuthPreferences) : ViewModel()
