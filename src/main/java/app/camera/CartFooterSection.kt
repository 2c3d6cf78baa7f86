/*
 * Drawn from a CartSummary: setSummary passes the summary to the BannerView base through setItem,
 * and bindViewHolder reads it back as its item to fill CartSummaryViewHolder's binding.
 */
package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CartSummary

/**
 * The cart's summary row under the list: the amount, and, when prices are shown, the crossed-out
 * amount and the saving. CartFragment turns showPrices off for certificates.
 */
class CartFooterSection : BannerView() {

    /**
     * Read only in bindViewHolder, so a change shows the next time the row is bound.
     */
    var showPrices = true

    fun setSummary(summary: CartSummary?) = setItem(summary)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_cart_summary

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = CartSummaryViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // With no summary the views keep whatever they last showed.
        val summary = item as CartSummary? ?: return
        with((holder as CartSummaryViewHolder).viewBinding) {
            val context = root.context
            amountView.text = context.getString(R.string.format_price, summary.amount)
            // The old amount shows only when it is strictly higher: amount 900 with crossed 1000
            // shows it, while 900 and 900 hide it.
            val crossedShown = showPrices && summary.crossedAmount > summary.amount
            crossedAmount.text = context.getString(R.string.format_price, summary.crossedAmount)
            crossedAmount.visibility = if (crossedShown) View.VISIBLE else View.GONE
            val economyShown = showPrices && summary.economy > 0.0
            economyView.text = context.getString(R.string.format_economy, "")
            economyAmount.text = context.getString(R.string.format_price, summary.economy)
            economyView.visibility = if (economyShown) View.VISIBLE else View.GONE
            economyAmount.visibility = if (economyShown) View.VISIBLE else View.GONE
            // This row never shows the delivery part of the layout.
            deliveryGroup.visibility = View.GONE
        }
    }
}
