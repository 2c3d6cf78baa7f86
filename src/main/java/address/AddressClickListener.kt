package address

import android.content.DialogInterface
import app.ui.ContextUtils

/** Dialog buttons of the address map; kind 0 (the location permission dialog) opens the app's settings. */
class AddressClickListener(private val fragment: AddressMapFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ContextUtils.openAppSettings(fragment.requireActivity())
    }
}
