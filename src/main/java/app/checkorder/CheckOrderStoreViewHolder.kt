/*
 * Holds one store card. Every button on the card sends its clicks to the shared StoresSection, and
 * each button's tag is set to this holder so the section can tell which card was clicked. Each
 * holder owns its own nested list: order items from CheckOrderItemDelegate followed by
 * NotAvailableItemsSection, joined in a ConcatAdapter.
 */
package app.checkorder

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import app.section.SectionItemDecoration
import app.section.addSections
import com.cyroren.pz.databinding.CheckOrderStoreBinding

class CheckOrderStoreViewHolder(view: View, storesSection: StoresSection) : ViewHolder(view) {
    val viewBinding by ViewHolderBinder { holder: ViewHolder -> CheckOrderStoreBinding.bind(holder.itemView) }
    val itemAdapter = CheckOrderItemDelegate()
    val headerAdapter = NotAvailableItemsSection()

    init {
        with(viewBinding) {
            // One listener serves all six views, so the tag set after each listener is what
            // identifies the card.
            toggleView.setOnClickListener(storesSection)
            toggleView.tag = this@CheckOrderStoreViewHolder
            favorite.setOnClickListener(storesSection)
            favorite.tag = this@CheckOrderStoreViewHolder
            showOnMap.setOnClickListener(storesSection)
            showOnMap.tag = this@CheckOrderStoreViewHolder
            distance.setOnClickListener(storesSection)
            distance.tag = this@CheckOrderStoreViewHolder
            seeStoreAvailability.setOnClickListener(storesSection)
            seeStoreAvailability.tag = this@CheckOrderStoreViewHolder
            select.setOnClickListener(storesSection)
            select.tag = this@CheckOrderStoreViewHolder

            val concatAdapter = ConcatAdapter()
            concatAdapter.addSections(itemAdapter, headerAdapter)

            storeList.adapter = concatAdapter
            // With no item animator, changes to the nested list appear at once.
            storeList.itemAnimator = null
            // SectionItemDecoration receives itemAdapter, the section whose isSectionStart splits
            // items by their delivery flag.
            storeList.addItemDecoration(SectionItemDecoration(itemAdapter))

        }
    }

}
