/*
 * Wraps the SberPay readiness check and the payment-status check for coroutine callers.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.checkout3.PaymentActionProvider
import app.ui.shell.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.SPaySdkApp

object SPayCoroutineUtils {
    
    suspend fun isSPayReadyForSdk(context: Context): Boolean {
        // Below API 24 the answer is false, without contacting the SDK.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        // Suspends until SPayReadyContinuation resumes it from the SDK callback.
        return suspendCancellableCoroutine { cont ->
            val sPaySdk = SPaySdkApp.getInstance()
            sPaySdk.isReadyForSPaySdk(context, SPayReadyContinuation(cont))
        }
    }
    
    fun BaseFragment.launchInViewLifecycleScope(
        paymentActionProvider: PaymentActionProvider,
        action: () -> Unit
    ): Job {
        // Both are read before launching, and requireContext throws if the fragment is not
        // attached.
        val viewLifecycleOwner = viewLifecycleOwner
        val context = requireContext()
    
        return viewLifecycleOwner.lifecycleScope
            .launch {
                // The action runs only when the status check returns false, and the job ends with
                // the fragment's view lifecycle.
                if (!PayStatusCheckRetryUseCase(context, paymentActionProvider).execute()) {
                    action.invoke()
                }
            }
    }
}
