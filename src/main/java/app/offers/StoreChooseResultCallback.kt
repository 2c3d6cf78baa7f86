package app.offers

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyroren.pz.ui.stores.StoreChooseActivity

/**
 * The specials list's activity results, by [kind], as the other version of this screen handles
 * them (app/items): 0 the favourite stores help, which may ask for a store to be chosen (store
 * choice then opens in mode 3, its result coming to kind 1); without that request and with no
 * favourite store the favourite-stores box is turned back off. 1 the store choice: the filter and
 * the box follow whether a favourite store is set. Only RESULT_OK is acted on.
 */
class StoreChooseResultCallback(private val fragment: OffersSpecialsFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val hasStores = fragment.sectionViewModel().storesFlow.value.isNotEmpty()
        when (kind) {
            0 -> {
                val data = result.data
                if (data?.getBooleanExtra("need_select_store", false) == true) {
                    fragment.filterLauncher.launch(Intent(fragment.requireActivity(), StoreChooseActivity::class.java).putExtra("mode", 3))
                } else if (!hasStores) {
                    fragment.viewBinding.checkBox.isChecked = false
                }
            }
            else -> {
                fragment.sectionViewModel().filterActive.value = hasStores
                fragment.viewBinding.checkBox.isChecked = hasStores
            }
        }
    }
}
