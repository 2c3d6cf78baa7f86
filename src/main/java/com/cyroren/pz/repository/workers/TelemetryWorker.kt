package com.cyroren.pz.repository.workers

import android.content.Context
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ui.DeviceIdProvider
import app.data2.ItemsRepository
import app.data3.CityRepository
import app.data3.ConnectionQuery
import com.cyroren.pz.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TelemetryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val itemsRepository: ItemsRepository,
    private val identifyUtils: DeviceIdProvider,
    private val citiesDao: CityRepository,
    private val apiService: ApiService,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so the work gives up from the twelfth run on.
        if (runAttemptCount > 10) {
            return Result.failure()
        }
        return withContext(Dispatchers.IO) {
            // The cart's total quantity, as CartNotificationWorker counts it.
            val itemCount = (performSuspending(itemsRepository.itemsDao.database, true, false, ConnectionQuery(18)) as Number).toInt()
            // A city id of 0 is treated as no city selected.
            val lastCityId = citiesDao.loadSelection()?.id?.takeIf { it != 0L }
            if (lastCityId != null && itemCount > 0) {
                val deviceId = identifyUtils.deviceId()
                // Sent only with a selected city and a non-empty cart. The work reports success
                // whatever the response status.
                // The body app/workers/TelemetrySendCoroutine sends to the same endpoint.
                apiService.telemetry(mapOf("city_id" to lastCityId, "device_token" to deviceId))
            }
            Result.success()
        }
    }

}
