/*
 * Builds ViewModels from a map of injected providers keyed by class, trying an exact match first
 * and then a registered subclass.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelCreatorFactory(val creators: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered class the requested one is assignable from.
            for ((key, value) in creators) {
                // Picks the first key that is the requested class or a subclass of it, in map
                // iteration order.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw (IllegalArgumentException("unknown model class $modelClass"))
        }

        try {
            // The cast is unchecked because of erasure, so a provider of the wrong type fails at
            // the caller. Exceptions from get come back wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
