/*
 * Handles the buttons of the dialog built by ViewModelLazyProvider kind 6. Kind 0 (positive) opens
 * StoreChooseActivity in mode 3 through the fragment's launcher, and any other kind unchecks the
 * switch. Both dismiss the dialog.
 */
package app.items

import android.content.DialogInterface
import android.content.Intent
import com.cyroren.pz.ui.stores.StoreChooseActivity

class DialogClickListener(val fragment: OffersSpecialsFragment, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                fragment.storeChooseLauncher.launch(Intent(fragment.activity, StoreChooseActivity::class.java).putExtra("mode", 3))
                dialog.dismiss()
            }
            else -> {
                fragment.binding().switchView.isChecked = false
                dialog.dismiss()
            }
        }
    }
}
