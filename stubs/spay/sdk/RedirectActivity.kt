/*
 * Stand-in for the SPay payment SDK's payment screen (the activity its flow runs in and that the
 * biometric prompt is shown over). The SDK's screens can't be had here: the screen closes at once,
 * so no payment is made.
 */
package spay.sdk

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

open class RedirectActivity : AppCompatActivity() {
    /** The factory of the SDK screens' view models; never set here, as the SDK's graph can't be had. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    /** The screen's view model: its redirect step (the bank's app returning to the SDK). */
    val viewModel = RedirectViewModel(this)

    /** No payment runs here, so a redirect back from the bank only closes the screen. */
    class RedirectViewModel(private val activity: RedirectActivity) {
        fun handleRedirect(uri: Uri) {
            activity.finish()
        }
    }
}
