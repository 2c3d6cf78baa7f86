/*
 * Holds one order card's views and wires its card, delete and route buttons to the owning
 * OrdersAdapter, which is their shared click listener and reads this holder back from each view's
 * tag to find the clicked position. Each card also nests its own list of order lines, fed by an
 * OrderItemAdapter that reports line taps into the flow passed in here.
 */
package ui.orders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import com.cyroren.pz.databinding.ItemOrderBinding
import com.cyroren.pz.valueobject.OrderItem
import dates.DateSymbols
import kotlinx.coroutines.flow.MutableSharedFlow
import app.decoration.ItemOffsetsProvider
import app.section.SectionUtils

@Suppress("UNCHECKED_CAST")
class OrderViewHolder(
    view: View,
    clickListener: OrdersAdapter,
    _onItemClick: MutableSharedFlow<OrderItem>
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemOrderBinding by ViewHolderBinder(ItemOrderBinding::bind)

    /**
     * Declared before the init block so it already exists when init hands it to the nested list,
     * because property initializers and init blocks run in source order.
     */
    internal val itemsAdapter = OrderItemAdapter(_onItemClick)

    init {
        val binding = viewBinding
        binding.root.setOnClickListener(clickListener)
        binding.root.tag = this
        val delete = binding.delete
        delete.setOnClickListener(clickListener)
        delete.tag = this
        val route = binding.route
        route.setOnClickListener(clickListener)
        route.tag = this
        val recyclerView = binding.items
        val concatAdapter = ConcatAdapter()
        SectionUtils.addSections(concatAdapter, itemsAdapter)
        recyclerView.adapter = concatAdapter
    }

    val dateFormatSymbols = DateSymbols(2)

    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        return Rect(
            -resources.getDimensionPixelSize(R.dimen.base_2),
            -resources.getDimensionPixelSize(R.dimen.base_3),
            -resources.getDimensionPixelSize(R.dimen.base_2),
            -resources.getDimensionPixelSize(R.dimen.base_3)
        )
    }
}
