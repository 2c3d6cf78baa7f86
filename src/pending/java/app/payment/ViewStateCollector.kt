/*
 * A flow collector that writes each emitted value into the binding, reading it by mode. Mode 0
 * takes a Boolean check state, mode 1 a BNPL plan response whose header fills the plan title, and
 * any other mode a BnplSum shown as the total.
 */
package app.payment

import app.session.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class ViewStateCollector(
    val binding: PaymentSessionModel,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if the value's type does not match the
                // mode, and a null value fails them too.
                val isShow = value as Boolean
                binding.checkBox.isChecked = isShow
            }
            1 -> {
                val bnplServiceInfo = value as PaymentPlanBnplResponseBody
                // A missing graph or header clears the text.
                binding.planHeader.text = bnplServiceInfo.graphBnpl?.header ?: ""
            }
            else -> {
                val bnplSum = value as BnplSum
                // Fills the currency pattern with the formatted amount and the currency; a null
                // currency becomes empty.
                val totalText = binding.totalView.context.getString(
                    R.string.spay_currency_pattern,
                    AmountFormatter.formatAmount(bnplSum.sum),
                    bnplSum.currency ?: "",
                )

                binding.totalView.text = totalText
            }
        }
    }
}
