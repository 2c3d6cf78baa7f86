package app.items2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyroren.pz.ui.stores.StoreChooseActivity

/**
 * The favourite items screen's activity results, by [kind]: 0 the favourite stores help, which may
 * ask for a store to be chosen (store choice then opens in mode 3, its result coming to kind 1);
 * without that request and with no favourite store the stores switch is turned off. 1 the store
 * choice: the stores switch follows whether a favourite store is set. Kind 1 acts on RESULT_OK
 * only; kind 0 also on the help closed with no result.
 */
class ItemsResultCallback(private val fragment: ItemsFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK && kind != 0) return
        val hasStores = (fragment.sectionViewModel.parametersState.value as List<*>).isNotEmpty()
        when (kind) {
            0 -> {
                if (result.data?.getBooleanExtra("need_select_store", false) == true) {
                    val intent = Intent(fragment.requireActivity(), StoreChooseActivity::class.java)
                    intent.putExtra("mode", 3)
                    fragment.filterResultLauncher.launch(intent)
                } else if (!hasStores) {
                    fragment.viewBinding.checkBox.isChecked = false
                }
            }
            else -> fragment.viewBinding.checkBox.isChecked = hasStores
        }
    }
}
