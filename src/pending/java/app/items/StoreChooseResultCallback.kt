/*
 * Receives the result of StoreChooseActivity and keeps the fragment's switch in step with whether
 * favorite stores exist. Kind 0 relaunches the chooser when the result asks for a store selection,
 * or else unchecks the switch if no favorite store is left. Any other kind copies the non-empty
 * state into favoriteState and the switch. Any result other than RESULT_OK changes nothing.
 */
package app.items

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyroren.pz.ui.stores.StoreChooseActivity

class StoreChooseResultCallback(val fragment: OffersSpecialsFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // A missing result intent is ignored, and the switch stays as it was.
                    if (intent != null) {
                        if (intent.getBooleanExtra("need_select_store", false)) {
                            fragment.storeChooseLauncher.launch(Intent(fragment.activity, StoreChooseActivity::class.java).putExtra("mode", 3))
                        }
                        else {
                            if (fragment.viewModel().favoriteStores.value.isEmpty()) fragment.binding().switchView.isChecked = false
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.viewModel().favoriteState.value = fragment.viewModel().favoriteStores.value.isNotEmpty()
                    fragment.binding().switchView.isChecked = fragment.viewModel().favoriteStores.value.isNotEmpty()
                }
            }
        }
    }
}
