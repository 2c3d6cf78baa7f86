package app.payment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.R

/* The BNPL order screen's amount list (BnplOrderFragment): its rows, their spacing and its swipes. */

/** The amount list: each row is made and bound by the first of [delegates] that is for its item. */
class AmountAdapter(vararg delegates: ItemDelegate) : HelpersAdapter(arrayOf(*delegates))

/** The rows of a BNPL payment: its amount and the plan's total. */
class BnplItemFactory(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemBnplPaymentBinding,
) : BindingDelegate<SpayRvItemBnplPaymentBinding>(inflater) {

    override fun isForItem(item: Any): Boolean = item is BnplPaymentItem

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun bind(binding: SpayRvItemBnplPaymentBinding, item: Any) {
        val payment = item as BnplPaymentItem
        val context = binding.root.context
        binding.amount.text = MessageSender.format(payment.amount, context)
        binding.amountBnplTotal.text = MessageSender.format(payment.details, context)
    }
}

/** The BNPL payment row's inflater. */
internal typealias BnplItemConfig = SpayRvItemBnplPaymentBindingInflater

/** The order amount's row (PaymentCardDelegate). */
typealias BnplCardFactory = PaymentCardDelegate

/** The order amount row's inflater. */
object BnplCardConfig : (LayoutInflater, ViewGroup?, Boolean) -> PaymentAmountBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentAmountBinding =
        PaymentAmountBinding.inflate(inflater, parent, attachToParent)
}

/** Space between the rows of the horizontal amount list. */
class BnplItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.spay_8dp)
        }
    }
}

/** Snaps the amount list to one row at a time and reports the row it settles on. */
class SwipeCallbackHelper(private val onPositionChanged: (Int) -> Unit) : PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position != RecyclerView.NO_POSITION) {
            onPositionChanged(position)
        }
        return position
    }
}

/** The hints list's row diff: hints of the same priority are the same row. */
class HintSpacer : ItemDiffCallback() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is HintHelperItem && newItem is HintHelperItem) oldItem.priority == newItem.priority else oldItem == newItem
}
