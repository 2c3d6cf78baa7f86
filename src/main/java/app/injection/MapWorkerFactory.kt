/*
 * Creates WorkManager workers from a map of injected factories keyed by class. It resolves the
 * class name by reflection and hands construction to the matched WorkerFactory2.
 */
package app.injection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class MapWorkerFactory(val workerCreators: Map<Class<*>, @JvmSuppressWildcards Provider<WorkerFactory2>>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass: Class<*> = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            // Returning null for a name that cannot be loaded lets WorkManager fall back to its
            // default worker creation.
            return null
        }
        var factoryEntry: Map.Entry<Class<*>, Provider<WorkerFactory2>>? = null
        for (entry in workerCreators.entries) {
            // Matches a key equal to the named class or a subclass of it, taking the first match
            // in the map's iteration order.
            if (workerClass.isAssignableFrom(entry.key)) {
                factoryEntry = entry
                break
            }
        }

        val provider = factoryEntry?.value
        if (provider != null) {
            return provider.get().createWorker(appContext, workerParameters)
        }

        // A class that loads but has no entry throws instead of returning null.
        throw IllegalArgumentException("unknown worker class name: $workerClassName")
    }
}
