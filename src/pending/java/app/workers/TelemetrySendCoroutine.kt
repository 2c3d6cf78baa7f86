/*
 * Reads the stored city id with a suspending database query. It returns success without sending
 * anything when there is no id or when the API reports the city as deleted. A city the API does
 * not return still goes ahead. Otherwise it uploads cart changes, then posts the city id and
 * device id. Any exception turns into a retry.
 */
package app.workers

import androidx.room.util.performSuspending
import androidx.work.ListenableWorker.Result
import app.data3.AppDatabase
import app.database.DatabaseQuery
import com.cyroren.pz.repository.workers.TelemetryWorker

/** Sends telemetry for the stored city id; any failure makes the work retry. */
suspend fun telemetrySendCoroutine(worker: TelemetryWorker): Result {
    val api = worker.apiService

    return runCatching {
        val dao = worker.citiesDao as AppDatabase
        val cityId = performSuspending(dao.roomDatabase, true, false, DatabaseQuery(24)) as Long?
            ?: return Result.success()

        val city = api.checkCity(cityId).list.firstOrNull()

        if (city != null && city.isDeleted) return Result.success()

        worker.itemsRepository.uploadCartChanges(true)

        val params = mapOf(
            "city_id" to cityId,
            "device_token" to worker.identifyUtils.deviceId()
        )

        api.telemetry(params)

        Result.success()
    }.getOrElse {
        Result.retry()
    }
}
