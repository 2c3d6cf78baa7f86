package app.ui.storesfav

import androidx.lifecycle.ViewModel
import app.data2.AuthPreferences

/**
 * Holds the auth preferences and declares no members of its own.
 */
class FavHelpViewModel(private val preferencesRepository: AuthPreferences) : ViewModel()
