/*
 * Button handler for the favourite-store dialog that FragmentValueSupplier builds. Kind 0 opens
 * StoreChooseActivity in mode 3 through filterLauncher; any other kind unchecks the filter
 * checkbox. Both dismiss the dialog, which cannot be cancelled otherwise.
 */
package app.items.viewmodel

import android.content.DialogInterface
import android.content.Intent
import com.cyroren.pz.ui.stores.StoreChooseActivity

class DialogClickListener(private val fragment: ItemsFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.getActivity(), StoreChooseActivity::class.java)
                intent.putExtra("mode", 3)
                fragment.filterLauncher.launch(intent)
                di.dismiss()
                return
            }

            else -> {
                fragment.getBinding().checkBox.setChecked(false)
                di.dismiss()
                return
            }
        }
    }
}
