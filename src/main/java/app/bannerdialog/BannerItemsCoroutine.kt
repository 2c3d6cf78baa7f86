/*
 * Handles values emitted by the dialog's flows, choosing the action by the case index fixed at
 * construction. Index 0 toggles an item's notify flag or starts sign-in, 1 copies cart quantities
 * onto the shown items, 2 marks favorites, 3 refreshes one item, and any other index shows a limit
 * warning. collectBanner passes each instance to onEach, so the index must match that flow's
 * element type; a mismatch throws ClassCastException at the cast.
 */
package app.bannerdialog

import android.content.Intent
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.CartItem
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class BannerItemsCoroutine(private val dialog: BannerItemsDialog, private val caseIndex: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val it = value as Item
                // Without an account the item is stored in pendingItem and the auth screen is
                // launched, and its notify flag is left unchanged here.
                if (dialog.bannerViewModel.accountRepository.hasAccount()) {
                    it.isNotify = !it.isNotify
                    dialog.sharedConfig.itemsRepository.updateNotify(it)
                } else {
                    dialog.pendingItem = it
                    dialog.authLauncher.launch(Intent(dialog.requireActivity(), AuthActivity::class.java))
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val cartItems = value as List<CartItem>
                (dialog.itemsAdapter.items as List<Item>).forEach {
                    // findLast means the last cart row wins when several share an itemId, and
                    // items with no row get 0. For example, a cart of [(id 5, qty 2)] sets item 5
                    // to 2 and every other shown item to 0.
                    val cartItem = cartItems.findLast { cartItem -> cartItem.itemId == it.id }
                    it.quantityInCart = cartItem?.quantity ?: 0
                }
                // Every row is marked changed without diffing, because quantities were mutated in
                // place on the adapter's existing Item objects.
                dialog.itemsAdapter.notifyItemRangeChanged(0, dialog.itemsAdapter.getSectionItemCount())
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<List<Any?>>
                // A resource with null data gives an empty list, so every shown item loses its
                // favorite mark.
                val itemIds = resource.data.orEmpty()
                (dialog.itemsAdapter.items as List<Item>).forEach {
                    it.isFavorite = itemIds.contains(it.id)
                }
                dialog.itemsAdapter.notifyItemRangeChanged(0, dialog.itemsAdapter.getSectionItemCount())
            }
            3 -> {
                // Only the second component of the pair is used, and the first is ignored.
                val it = (value as Pair<*, *>).second as Item
                dialog.itemsAdapter.updateItem(it)
            }
            else -> {
                val item = value as Item
                MaterialAlertDialogBuilder(dialog.requireContext())
                    .setTitle(dialog.getString(R.string.title_attention))
                    .setMessage(
                        dialog.getString(R.string.error_max_availability_count).format(
                            item.name,
                            item.limitValue
                        )
                    )
                    .setPositiveButton(dialog.getString(R.string.button_ok)) { _, _ -> }
                    .create().show()
            }
        }
    }
}
