package app.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds a ViewModel that takes its SavedStateHandle as an assisted argument. */
interface ViewModelCreator {
    fun create(handle: SavedStateHandle): ViewModel
}
