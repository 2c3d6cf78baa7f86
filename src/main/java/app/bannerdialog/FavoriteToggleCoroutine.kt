/*
 * Handles item events from the dialog's adapter, chosen by case index. Index 0 refreshes an item's
 * flags through the shared items repository after a quantity change. Any other index toggles the
 * favorite flag for signed-in users, and otherwise saves the item and opens sign-in.
 */
package app.bannerdialog

import android.content.Intent
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteToggleCoroutine(private val dialog: BannerItemsDialog, private val caseIndex: Int) : suspend (Item) -> Unit {
    override suspend fun invoke(item: Item) {
        when (caseIndex) {
            0 -> {
                val viewModel = dialog.bannerViewModel
                val state = dialog.sharedConfig.itemsRepository
                // Repository work is moved to the IO dispatcher because the collectors in
                // collectBanner run in the view's lifecycle scope.
                withContext(Dispatchers.IO) {
                    state.refreshItemFlags(item)
                }
            }
            else -> {
                if (dialog.bannerViewModel.accountRepository.hasAccount()) {
                    item.isFavorite = !item.isFavorite
                    dialog.sharedConfig.itemsRepository.updateFavorite(item)
                } else {
                    dialog.pendingFavoriteItem = item
                    dialog.authLauncher.launch(Intent(dialog.requireActivity(), AuthActivity::class.java))
                }
            }
        }
    }
}
