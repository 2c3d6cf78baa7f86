package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.payment.BalanceUi
import app.payment.BonusesInfo
import spay.sdk.R

/**
 * The SDK's block of bonuses a payment earned (the success screen's): one line with the count.
 */
class SpayBonusOverallCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bonusText: SPayTextView

    init {
        // Inflated without attaching and then added, so it becomes a single child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_bonus_overall_view, this, false)
        addView(view)
        val bonusTextId = R.id.spay_scbov_actv_bonus
        bonusText = ViewBindings.findChildViewById<SPayTextView>(view, bonusTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(bonusTextId))
            )
    }

    /** Shows the bonuses earned; the block is hidden when bonuses are off or none were counted. */
    fun bind(bonus: BonusesInfo, context: Context) {
        val count = bonus.count
        if (!bonus.isSpasiboEnabled || count == null) {
            visibility = View.GONE
            return
        }
        bonusText.text = context.getString(R.string.spay_bonus_overall_count, count)
        visibility = View.VISIBLE
    }

    /** The order screen's bonus block with no balance to show: [title] alone. */
    fun showEmptyBalanceState(title: String) {
        bonusText.text = title
        visibility = View.VISIBLE
    }

    /** The order screen's bonus balance is loading: the line stays empty meanwhile. */
    fun showLoadingState() {
        bonusText.text = ""
        visibility = View.VISIBLE
    }

    /** The order screen's bonus balance: its title and amount. */
    fun showSuccessState(balanceUi: BalanceUi) {
        bonusText.text = context.getString(R.string.spay_currency_pattern, balanceUi.title, balanceUi.balance)
        visibility = View.VISIBLE
    }
}
