/*
 * Handles a dialog button by opening the app settings screen from the target fragment's activity.
 * Kind 0 expects a DeliveryAddressesFragment, and any other kind expects a PinMapFragment.
 */
package app.checkout

import android.content.DialogInterface
import app.map.PinMapFragment
import app.ui.ContextUtils

class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> run {
                // requireActivity throws if the fragment is not attached when the button is
                // pressed.
                val context = (target as DeliveryAddressesFragment).requireActivity()
                ContextUtils.openAppSettings(context)
            }
            else -> run {
                val context = (target as PinMapFragment<*>).requireActivity()
                ContextUtils.openAppSettings(context)
            }
        }
    }
}
