/*
 * Sets the address form's search text, saved-address header and list, checkout button and clear
 * button from mode, reading the fragment's address adapter to decide whether the header and list
 * show.
 */
package app.checkout

import androidx.core.view.isVisible
import app.binding2.AddressFormBinding

internal class CheckoutViewUpdater(
    private val host: CheckoutFragment,
    private val binding: AddressFormBinding,
    private val mode: Int
) {
    fun update() {
        when (mode) {
            // Mode 0 empties the search box and shows the header and list only if the adapter
            // holds addresses.
            0 -> {
                binding.search.setText("")
                binding.addressesHeader.isVisible = host.addressAdapter.currentList.isNotEmpty()
                binding.addressesRecyclerView.isVisible = host.addressAdapter.currentList.isNotEmpty()
                binding.checkout.isVisible = true
            }
            else -> {
                val query = binding.search.text.toString()
                // In any other mode, with text typed the header, list and checkout button keep
                // their current visibility; only the clear button follows whether the box has
                // text.
                if (query.isEmpty()) {
                    binding.addressesHeader.isVisible = host.addressAdapter.currentList.isNotEmpty()
                    binding.addressesRecyclerView.isVisible = host.addressAdapter.currentList.isNotEmpty()
                    binding.checkout.isVisible = true
                }
                binding.clear.isVisible = query.isNotEmpty()
            }
        }
    }
}
