package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.GraphItem
import app.payment.InstallmentItem
import app.payment.PaymentsInstallmentsAdapter
import spay.sdk.R

/**
 * The SDK's graph of a BNPL plan on the order screen: its payments, first one first, each with its
 * write-off date and amount (BnplGraphItemsMapper's rows), or a loader while the plan loads.
 */
class SpayBnplGraphCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val loader: SpayDotsLoaderView
    private val payments: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_bnpl_graph, this, true)
        loader = findViewById(R.id.spay_clbg_dots_loader)
        payments = findViewById(R.id.spay_clbg_rv_payments)
        payments.layoutManager = LinearLayoutManager(context)
        loader.isVisible = false
    }

    fun show(visible: Boolean) {
        isVisible = visible
    }

    /** The plan is loading. */
    fun showLoadingState() {
        loader.isVisible = true
        payments.isVisible = false
    }

    /** The plan's payments; the first is highlighted. */
    fun showSuccessState(items: List<GraphItem>) {
        loader.isVisible = false
        payments.isVisible = true
        payments.adapter = PaymentsInstallmentsAdapter(
            items.map { InstallmentItem(it.date, it.amount, null, it.isFirstItem, it.isLastItem) },
        )
    }

    /** There is no plan to show. */
    fun showNoPlanState() {
        loader.isVisible = false
        payments.isVisible = false
        payments.adapter = null
    }

    /** Back to the state the order screen starts in: no loader, no payments. */
    fun showParentState() = showNoPlanState()
}
