/*
 * Holds the bonus card item's bindings. At construction it sends barcode image and block button
 * clicks to the owning section. Each clickable view is tagged with this holder, so onClick can
 * check that the holder still has an adapter position.
 */
package app.seldenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemSeldeNexBinding

/**
 * ViewHolder бонусной карты
 */
class SeldeNexViewHolder(view: View, section: SeldeNexSection) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemSeldeNexBinding by LazyViewBindingProperty { holder: SeldeNexViewHolder ->
        ItemSeldeNexBinding.bind(holder.itemView)
    }

    /**
     * Bind Layout
     *
     */
    init {
        viewBinding.barcodeImage.tag = this
        viewBinding.barcodeImage.setOnClickListener(section)
        viewBinding.block.tag = this
        viewBinding.block.setOnClickListener(section)
    }

}
