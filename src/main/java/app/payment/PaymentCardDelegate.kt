/*
 * Binding delegate that fills a PaymentAmountBinding from a PaymentAmountItem: the amount in the
 * card title color, plus an optional old amount shown struck through.
 */
package app.payment

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.R
import wa.asString

class PaymentCardDelegate(
    f: (LayoutInflater, ViewGroup?, Boolean) -> PaymentAmountBinding,
) : BindingDelegate<PaymentAmountBinding>(f) {
    /**
     * Equal items give the same id, so ids rest on PaymentAmountItem's hashCode.
     */
    override fun getItemId(o: Any) = (o as PaymentAmountItem).hashCode()

    override fun bind(binding: PaymentAmountBinding, o: Any) {
        val itemBinding = binding as PaymentAmountBinding
        val item = o as PaymentAmountItem

        itemBinding.amountView.text = item.amount.asString(itemBinding.rootView.context)
        itemBinding.amountView.setTextColor(ContextCompat.getColor(itemBinding.rootView.context, R.color.spay_card_title_text_color))

        val oldPriceText = item.oldAmount?.asString(itemBinding.oldAmountView.context)

        // With no oldAmount the view is hidden and its text is set to null.
        itemBinding.oldAmountView.isVisible = oldPriceText != null
        itemBinding.oldAmountView.text = oldPriceText
        // This adds strike-through to the existing paint flags, and runs even when the view is
        // hidden.
        itemBinding.oldAmountView.paintFlags = itemBinding.oldAmountView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun isForItem(item: Any) = item is PaymentAmountItem
}
