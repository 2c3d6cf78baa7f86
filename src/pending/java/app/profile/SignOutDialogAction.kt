/*
 * Shows a confirmation dialog and forwards everything that dialog's flow emits into collector, so
 * run suspends until that flow completes. Kind 0 asks about signing out, with sign-out and cancel
 * button labels.
 */
package app.profile

import com.cyroren.pz.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ui.showConfirmDialog

class SignOutDialogAction(
    private val kind: Int,
    private val fragment: ProfileEditFragment
) {

    suspend fun run(collector: FlowCollector<Unit>, value: Unit) {
        when (kind) {
            0 -> {
                collector.emitAll(
                    fragment.requireContext()
                        .showConfirmDialog(
                            message = fragment.getString(R.string.message_sign_out),
                            buttonText = R.string.button_sign_out,
                            secondaryButtonText = R.string.button_cancel
                        )
                )
            }
            else -> {
                // Any other kind asks about deleting the account and sets no button texts, so
                // showConfirmDialog's own defaults apply.
                collector.emitAll(
                    fragment.requireContext()
                        .showConfirmDialog(
                            message = fragment.getString(R.string.do_you_want_delete_account)
                        )
                )
            }
        }
    }

}
