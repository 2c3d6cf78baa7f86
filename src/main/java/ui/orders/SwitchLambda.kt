/*
 * Each instance acts as one fixed zero-argument producer. Most indices either return the wrapped
 * target as it is or call it as a function and cast the result to ViewModelStoreOwner, while two
 * indices act on app objects instead.
 */
package ui.orders

import android.net.Uri
import androidx.lifecycle.ViewModelStoreOwner
import androidx.security.crypto.EncryptedSharedPreferences
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Response
import spay.sdk.R
import spay.sdk.RedirectActivity
import app.payment.ContextBootstrap
import app.payment.NullConfigException
import app.payment.OneTimeEvent
import app.payment.PreferenceStore
import app.payment.SslErrorWebViewClient

/**
 * Shared function object; [index] selects what [invoke] does with [target].
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val target: Any?, val index: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        // Indices 1, 3, 5, 8, 24, 26 and 28 return the target; 0, 2, 4, 6, 7, 9, 27 and any
        // unlisted index call it and expect a ViewModelStoreOwner, so a target of the wrong type
        // fails with a cast exception.
        return when (index) {
            0 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            1 -> target
            2 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            3 -> target
            4 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            5 -> target
            6 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            7 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            8 -> target
            9 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            14 -> ContextBootstrap((target as PreferenceStore).context)
            // Sends an empty Uri to the activity's view model and yields Unit.
            19 -> {
                val viewModel = (target as RedirectActivity).viewModel
                viewModel.handleRedirect(Uri.EMPTY)
                Unit
            }
            24 -> target
            26 -> target
            27 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            28 -> target
            else -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        }
    }
}
