package app.checkout3

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import com.cyroren.pz.valueobject.OrderCheckResponseStore

/**
 * The order's item lists on the checkout screen, one row per list (its title and items), with
 * the totals the screen sets: delivery cost, economy and the bonuses spent. The first row offers the
 * bonuses while they can be spent; a tap on its box uses them or not.
 */
class OrderItemsAdapter : BannerSection() {

    /** Bonuses can be spent on this order (payment type 2 where the city runs the bonus program). */
    var isBonusAvailable = false

    /** Bonuses are to be spent; never while they are not available. */
    var isBonusUsed = false
        get() = field && isBonusAvailable

    var bonusAmount = 0

    var deliveryCost: Double? = null

    var economy: Double? = null

    fun itemLists(): List<OrderCheckResponseItemList> = items.map { it as OrderCheckResponseItemList }

    /** The pickup store's check: the bonuses that may be spent on this order. */
    fun setSummary(summary: OrderCheckResponseStore) {
        bonusAmount = summary.amountMaxBonuses
        update()
    }

    /** Rebinds the rows after the totals changed. */
    fun update() {
        notifyRangeChanged(0, getSectionItemCount(), null)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkout_item_list

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.findViewById<View>(R.id.pay_with_bonuses).setOnClickListener {
            isBonusUsed = !isBonusUsed
            update()
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>?, position: Int, payloads: List<Any>?) {
        val list = item as OrderCheckResponseItemList
        holder.itemView.findViewById<TextView>(R.id.item_list_title).text = list.title
        holder.itemView.findViewById<TextView>(R.id.item_list_items).text =
            list.items.joinToString("\n") { "${it.name.orEmpty()} × ${it.availableItems}: ${it.amount}" }
        // The delivery cost the address step asked for (none for pickup).
        holder.itemView.findViewById<TextView>(R.id.item_list_delivery).apply {
            isVisible = deliveryCost != null
            text = deliveryCost?.let { context.getString(R.string.format_delivery_cost, context.getString(R.string.format_price, it)) }
        }
        holder.itemView.findViewById<View>(R.id.pay_with_bonuses_layout).isVisible = position == 0 && isBonusAvailable && bonusAmount > 0
        holder.itemView.findViewById<TextView>(R.id.bonuses).text = bonusAmount.toString()
        holder.itemView.findViewById<CheckedTextView>(R.id.pay_with_bonuses).isChecked = isBonusUsed
    }
}
