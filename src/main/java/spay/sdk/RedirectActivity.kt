/*
 * The SPay SDK's payment activity: SPaySdkApp.pay starts it for a payment, the SDK's screens are
 * bottom sheets over it (their view models come from its viewModelFactory), the biometric prompt is
 * shown over it, and the bank's app or web page comes back to it (RedirectWebViewClient, the sandbox
 * bank's "FAKE_BANK_AUTH_INTENT_KEY"). It ends once the payment's outcome is handed back.
 */
package spay.sdk

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.payment.SdkComponentHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RedirectActivity : AppCompatActivity() {

    /**
     * The factory of the SDK screens' view models, from the SDK's graph (SdkComponentHolder); null
     * while no graph is set, and the screens then build no view model.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /** The payment this activity runs. */
    val viewModel: RedirectViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = SdkComponentHolder.dependencyGraph?.viewModelFactoryProvider?.get() as ViewModelProvider.Factory?
        // The outcome has been handed back to the payment's callback: the activity ends.
        lifecycleScope.launch {
            viewModel.result.filterNotNull().first()
            finish()
        }
        if (intent.hasExtra(FAKE_BANK_AUTH_INTENT_KEY)) {
            // The sandbox bank screen's answer, as the bank's app returns to the SDK.
            viewModel.handleRedirect(intent.data ?: Uri.EMPTY)
        } else {
            viewModel.startFlow()
        }
    }

    companion object {
        /** The extra under which the sandbox bank screen hands its FakeBankAuthData. */
        const val FAKE_BANK_AUTH_INTENT_KEY = "FAKE_BANK_AUTH_INTENT_KEY"
    }
}
