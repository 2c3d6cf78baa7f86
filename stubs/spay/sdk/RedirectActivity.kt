/*
 * Stand-in for the SPay payment SDK's payment screen (the activity its flow runs in and that the
 * biometric prompt is shown over). The SDK's screens can't be had here: the screen closes at once,
 * so no payment is made.
 */
package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class RedirectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
