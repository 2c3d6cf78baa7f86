/*
 * Creates ViewModels for a saved-state owner: the base factory supplies a SavedStateHandle, and
 * the creator registered for the requested class in the provider's map builds the instance from
 * it.
 */
package app.injection

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

// A factory that creates ViewModels
class AssistedViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    val factories: AssistedViewModelFactoryProvider
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A class with no registered creator fails with IllegalArgumentException, and any error
        // from the creator is rethrown wrapped in RuntimeException.
        val creator = factories.assistedFactories[modelClass] ?: throw IllegalArgumentException("Unknown model class $modelClass")
        try {
            return creator.create(handle) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
