package app.checkorder

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ViewHolderBinder
import app.section.SectionItemDecoration
import app.section.addSections
import com.cyroren.pz.databinding.CheckOrderStoreBinding

class CheckOrderStoreViewHolder(view: View, storesSection: StoresSection) : ViewHolder(view) {
    private val viewBinding by ViewHolderBinder { holder: ViewHolder -> CheckOrderStoreBinding.bind(holder.itemView) }
    private val itemAdapter = CheckOrderItemDelegate()
    private val headerAdapter = NotAvailableItemsSection()

    init {
        with(viewBinding) {
            headerLayout.setOnClickListener(storesSection)
            // Each clickable view carries this holder as its tag, so the shared StoresSection
            // listener can find which store row was tapped.
            headerLayout.tag = this@CheckOrderStoreViewHolder
            favorite.setOnClickListener(storesSection)
            favorite.tag = this@CheckOrderStoreViewHolder
            map.setOnClickListener(storesSection)
            map.tag = this@CheckOrderStoreViewHolder
            headerLayout.setOnClickListener(storesSection)
            headerLayout.tag = this@CheckOrderStoreViewHolder
            availability.setOnClickListener(storesSection)
            availability.tag = this@CheckOrderStoreViewHolder
            select.setOnClickListener(storesSection)
            select.tag = this@CheckOrderStoreViewHolder

            val concatAdapter = ConcatAdapter()
            // Sections are added in this order, so store items come before the not-available
            // section.
            addSections(concatAdapter, itemAdapter, headerAdapter)

            storeList.adapter = concatAdapter
            // The nested list runs without item animations.
            storeList.itemAnimator = null
            // The decoration asks itemAdapter where sections start.
            storeList.addItemDecoration(SectionItemDecoration(itemAdapter))

        }
    }

}
