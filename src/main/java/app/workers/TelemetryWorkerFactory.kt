/*
 * Builds a TelemetryWorker on each createWorker call from the given context and work parameters
 * plus the four dependencies held by the factory. telemetrySendCoroutine later reads these back
 * from the worker as apiService, citiesDao, itemsRepository and identifyUtils.
 */
package app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data2.ItemsRepository
import app.data3.CityRepository
import app.injection.WorkerFactory2
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.repository.workers.TelemetryWorker

class TelemetryWorkerFactory(
    private val itemsRepository: ItemsRepository,
    private val identifyUtils: DeviceIdProvider,
    private val citiesDao: CityRepository,
    private val apiService: ApiService
) : WorkerFactory2 {
    override fun createWorker(context: Context, parameters: WorkerParameters): CoroutineWorker {
        return TelemetryWorker(context, parameters, itemsRepository, identifyUtils, citiesDao, apiService)
    }
}
