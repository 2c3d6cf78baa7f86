/*
 * Collects a splash flow only while the activity is at least started, passing each value to a
 * ResourceCollector built with 19.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector as ItemsCollector
import com.cyroren.pz.ui.splash.SplashActivity
import kotlinx.coroutines.flow.Flow

suspend fun SplashActivity.collectSplashFlow(flow: Flow<Any?>, self: SplashActivity) {
    flow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(ItemsCollector(self, 19))
}
