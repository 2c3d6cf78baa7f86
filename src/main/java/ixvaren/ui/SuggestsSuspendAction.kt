/*
 * Performs one of two activity steps chosen by kind. Kind 0 stores the typed text in the view
 * model's query state. Any other kind returns the chosen suggestion as an OK result under the key
 * address and closes the activity.
 */
package ixvaren.ui

import android.app.Activity
import android.content.Intent
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.valueobject.IxvaRen

class SuggestsSuspendAction(
    private val kind: Int,
    private val item: Any?,
    private val activity: AddressSuggestsActivity
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                val query = item as CharSequence
                activity.viewModel.queryState.value = query.toString()
            }
            else -> {
                val suggest = item as IxvaRen
                val data = Intent().apply { putExtra("address", suggest) }
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
    }
}
