package com.cyroren.pz.ui.city_guess

import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyroren.pz.repository.workers.TelemetryWorker
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.valueobject.City
import java.util.concurrent.TimeUnit

/**
 * Goes on once the view model has saved the selected city ([regionCode], [city]): with
 * [sendTelemetry] the telemetry upload is scheduled, with [openMain] the main screen replaces this
 * one. The main screen reads the saved city itself.
 */
internal fun LocationCityActivity.selectCity(
    regionCode: String,
    city: City,
    sendTelemetry: Boolean,
    openMain: Boolean
) {
    if (sendTelemetry) {
        // The worker runs only with a connected network; retries back off exponentially from
        // 1 second. KEEP under a fixed name lets a pending upload win over a new one.
        val workRequest = OneTimeWorkRequest.Builder(TelemetryWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.SECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(this).enqueueUniqueWork("TelemetryWorker", ExistingWorkPolicy.KEEP, workRequest)
    }
    if (openMain) {
        // The copy carries this intent's extras to the main screen; CLEAR_TOP clears the
        // activities above an existing main screen instead of stacking another one.
        val intent = Intent(intent)
        intent.setClass(this, NavigationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // Back does not return to the city guess.
        finish()
    }
}
