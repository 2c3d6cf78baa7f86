/*
 * Handles a dialog being cancelled, based on type. Type 0 casts the fragment to
 * CancelOrderFragment and calls its dismiss handler twice. Any other type throws
 * NoWhenBranchMatchedException.
 */
package app.cart2

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.payment.FailedResult
import app.payment.SPaySdkReducer

internal class CancelDialogListener(private val type: Int, private val fragment: Fragment): DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (type) {
            0 -> {
                val cancelOrderFragment = fragment as CancelOrderFragment
                cancelOrderFragment.handleDialogCancel()
                cancelOrderFragment.handleDialogCancel()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
