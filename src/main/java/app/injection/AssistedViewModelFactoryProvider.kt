package app.injection

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import app.search.ViewModelCreator

class AssistedViewModelFactoryProvider(
    val assistedFactories: Map<Class<*>, ViewModelCreator>
) {

    /**
     * @param[owner] Represents a component that manages saved state via [SavedStateRegistry].
     * @param[bundle] The default arguments to be used for the ViewModel SavedState.
     */
    fun create(
        owner: SavedStateRegistryOwner,
        bundle: Bundle?,
    ): AssistedViewModelFactory {
        // Each call returns a new factory bound to the given owner and defaults, and all of them
        // share this one map of creators.
        return AssistedViewModelFactory(owner, bundle, this)
    }
}
