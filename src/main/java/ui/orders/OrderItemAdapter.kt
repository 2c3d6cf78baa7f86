/*
 * Provides the order-item section of a list: it inflates item_order_list rows, loads each row's
 * image with Coil, and turns row clicks into OrderItem emissions on the shared flow passed in. The
 * adapter itself is every row's click listener. OrderItemViewHolder stores itself in the row's tag
 * so that onClick can map a clicked view back to an adapter position.
 */
package ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OrderItemAdapter(
    private val _onClick: MutableSharedFlow<OrderItem>
) : BannerSection(), View.OnClickListener {

    override fun createViewHolder(viewType: Int, view: View) = OrderItemViewHolder(view, this)

    override fun getLayoutId(viewType: Int) = R.layout.item_order_list

    /**
     * A view without a holder tag, or a holder whose position is NO_POSITION, produces no
     * emission.
     */
    override fun onClick(v: View) {
        (v.tag as? OrderItemViewHolder)?.bindingAdapterPosition?.let { position ->
            if (position != RecyclerView.NO_POSITION) {
                // tryEmit does not suspend, so it can run inside the click callback; whether the
                // click is kept depends on the flow's buffer and its collectors.
                _onClick.tryEmit(getItem(position) as OrderItem)
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        with ((holder as OrderItemViewHolder).viewBinding) {
            val item = item as OrderItem
            // The same drawable is shown while the image loads and when loading fails.
            image.load(item.imageUrl) {
                placeholder(R.drawable.placeholder_card)
                error(R.drawable.placeholder_card)
            }
        }
    }
}
