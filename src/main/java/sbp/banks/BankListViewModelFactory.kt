/*
 * Builds a BankListViewModel with the stored sessionId, whatever modelClass is requested, through
 * an unchecked cast.
 */
package sbp.banks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class BankListViewModelFactory(val sessionId: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BankListViewModel(sessionId) as T
}
