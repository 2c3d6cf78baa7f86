/*
 * Renders a section of order cards and turns taps on them into events. The adapter builds
 * OrderViewHolder instances that send clicks back to its own onClick, and exposes three read-only
 * flows for order, delete and line-item taps that the screen collects. On each bind,
 * bindViewHolder fills a reused card from an Order, deciding the route and delete buttons,
 * address, dated subtitle, price and highlight stroke.
 */
package ui.orders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.valueobject.OrderItem
import app.ui.ContextUtils
import app.ui.UiUtils
import java.text.SimpleDateFormat

class OrdersAdapter : BannerSection(), View.OnClickListener {

    /**
     * With no replay and one extra buffer slot, tryEmit never suspends: it discards the event when
     * nobody collects, and returns false if a collector has not yet taken the previous one.
     */
    val orderClicks = MutableSharedFlow<Order>(extraBufferCapacity = 1)

    val onOrderClick: SharedFlow<Order> = orderClicks.asSharedFlow()

    val deleteClicks = MutableSharedFlow<Order>(extraBufferCapacity = 1)

    val onDeleteClick: SharedFlow<Order> = deleteClicks.asSharedFlow()

    val itemClicks = MutableSharedFlow<OrderItem>(extraBufferCapacity = 1)

    val onItemClick: SharedFlow<OrderItem> = itemClicks.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return OrderViewHolder(view, this, itemClicks)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order
    }

    /**
     * Every clickable view carries its holder as tag, so the bound position is read from it;
     * NO_POSITION means the card is being removed or rebound and the click is ignored. Delete
     * emits a delete event, route opens a map at the store's coordinates, and any other view, such
     * as the card root, emits an order click. A route tap on an order without a store does
     * nothing.
     */
    override fun onClick(v: View) {
        if (v.tag is OrderViewHolder) {
            val bindingAdapterPosition = (v.tag as OrderViewHolder).bindingAdapterPosition
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val order = getItem(bindingAdapterPosition) as Order
                val id = v.id
                if (id != R.id.delete) {
                    if (id != R.id.route) {
                        orderClicks.tryEmit(order)
                        return
                    }
                    val store = order.store
                    if (store != null) {
                        ContextUtils.openMap(v.context, store.latitude, store.longitude)
                        return
                    }
                } else {
                    deleteClicks.tryEmit(order)
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val orderViewHolder = holder as OrderViewHolder
        val order = item as Order
        val binding = orderViewHolder.viewBinding
        // The route button shows only when the status is neither over nor a certificate, the
        // delivery address is null or empty and the store has a point; the same order with an
        // address set hides it.
        val routeVisibility = if (!order.status.isOver && !order.status.isCertificate) {
            val deliveryAddress = order.deliveryAddress
            val store = order.store
            if (deliveryAddress.isNullOrEmpty() && store != null && store.hasPoint) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        binding.route.visibility = routeVisibility
        ContextUtils.styleButton(binding.route)
        val gradientDrawable = binding.card.background as GradientDrawable
        if (order.needHighlight) {
            gradientDrawable.setStroke(ContextUtils.dpToPx(2), Color.parseColor(order.status.color))
        } else {
            // A zero width removes any stroke left by an earlier highlighted bind, since holders
            // are reused across orders.
            gradientDrawable.setStroke(0, -1)
        }
        if (order.displayNumber.length > 0) {
            val string = binding.orderNumber.resources.getString(R.string.order_id_label)
            binding.orderNumber.text = String.format(string, order.displayNumber)
            binding.orderNumber.visibility = View.VISIBLE
        } else {
            binding.orderNumber.visibility = View.GONE
        }
        if (order.isCertificate) {
            binding.address.text = binding.address.context.getString(R.string.text_electronic_certificate)
        } else {
            val deliveryAddress = order.deliveryAddress
            if (deliveryAddress != null && deliveryAddress.length != 0) {
                binding.address.text = order.deliveryAddress
            } else {
                val store = order.store
                binding.address.text = store?.address
            }
        }
        val subtitleDate = order.status.subtitleDate
        if (subtitleDate != null) {
            val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy г.", orderViewHolder.dateFormatSymbols)
            // The zone's raw offset is zeroed before formatting; subtitleDate holds seconds, so it
            // is multiplied by 1000 for milliseconds, e.g. 1,000 becomes 1,000,000.
            simpleDateFormat.timeZone.rawOffset = 0
            binding.date.text = String.format(
                "%s: %s",
                order.status.subtitle,
                simpleDateFormat.format(subtitleDate * 1000L)
            )
            binding.date.visibility = View.VISIBLE
        } else {
            binding.date.visibility = View.GONE
        }
        val modTotalAmount = order.modTotalAmount
        val deliveryCost = order.deliveryCost
        // A non-null modTotalAmount replaces totalAmount and a null delivery cost counts as zero,
        // so totalAmount 500.0, modTotalAmount 450.0 and no delivery cost show 450.0.
        if (modTotalAmount == null) {
            binding.price.text = binding.price.resources.getString(
                R.string.format_price,
                order.totalAmount + (deliveryCost ?: 0.0)
            )
        } else {
            binding.price.text = binding.price.resources.getString(
                R.string.format_price,
                modTotalAmount + (deliveryCost ?: 0.0)
            )
        }
        val orderStatus = order.status
        binding.status.text = orderStatus.name
        UiUtils.setBackgroundColor(binding.status, orderStatus.color)
        // Delete is offered only on orders whose status is over.
        binding.delete.visibility = if (!order.status.isOver) View.GONE else View.VISIBLE
        orderViewHolder.itemsAdapter.submitList(order.items, null)
    }
}
