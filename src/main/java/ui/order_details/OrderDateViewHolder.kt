/*
 * Holds the views of the order header row and sends taps on its copy and QR buttons to the given
 * listener. Each button is tagged with this holder so the listener can find the row.
 * setDisplayNumber redraws the order number in the given color resource.
 */
package ui.order_details

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dates.DateSymbols
import app.text.appendColored
import app.storage.AppUtils.Companion.buildText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemOrderDateBinding

class OrderDateViewHolder(
    val adapter: OrderInfoSectionAdapter,
    view: View,
    listener: OrderInfoSectionAdapter
) : RecyclerView.ViewHolder(view) {

    val viewBinding by viewBinding(ItemOrderDateBinding::bind)
    val tagHelper = DateSymbols(1)

    init {
        viewBinding.copy.tag = this
        viewBinding.copy.setOnClickListener(listener)
        viewBinding.qrButton.tag = this
        viewBinding.qrButton.setOnClickListener(listener)
    }

    fun setDisplayNumber(color: Int, displayNumber: String) {
        val binding = viewBinding
        binding.number.text = buildText {
            appendColored(displayNumber, ContextCompat.getColor(binding.rootLayout.context, color))
        }
    }
}
