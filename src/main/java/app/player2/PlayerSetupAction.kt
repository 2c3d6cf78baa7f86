package app.player2

import android.net.Uri
import spay.sdk.RedirectActivity

/**
 * Deferred action selected by [kind]: 1 forwards a payment redirect to the activity. Kind 0 (the
 * player web view's set-up) and the others (a sandbox log step) are left out:
 * src/pending/leftout/app/player2/PlayerSetupAction.kt.branches; they throw.
 */
class PlayerSetupAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                val data = first as Uri
                val url = data.toString()
                val scheme = "spaysdk://payment"
                // Case-insensitive prefix match. Other URIs are ignored.
                val matches = url.startsWith(scheme, ignoreCase = true)
                if (matches) {
                    (third as RedirectActivity).viewModel.handleRedirect(data)
                }
            }

            else -> throw IllegalArgumentException("PlayerSetupAction kind $kind is left out of the build")
        }
    }
}
