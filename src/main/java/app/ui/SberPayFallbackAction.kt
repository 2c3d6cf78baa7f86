/*
 * Runs onAvailable when the flag given at construction is true. Otherwise it runs onUnavailable,
 * or, if none was supplied, shows a dialog saying SberPay is unavailable. The flag is fixed and is
 * never rechecked when invoked.
 */
package app.ui

import android.content.Context
import com.cyroren.pz.R

internal class SberPayFallbackAction(
    private val sberPayAvailable: Boolean,
    private val onAvailable: () -> Unit,
    private val onUnavailable: (() -> Unit)?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (sberPayAvailable) {
            onAvailable()
        } else if (onUnavailable != null) {
            onUnavailable.invoke()
        } else {
            UiUtils.showMessageDialog(
                context,
                context.getString(R.string.message_sberpay_unavailable)
            )
        }
    }
}
