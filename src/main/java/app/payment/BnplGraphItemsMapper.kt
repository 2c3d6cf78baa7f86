/*
 * Turns a BNPL payment-plan response into one GraphItem per payment, in order. The first item
 * shows a fixed write-off text instead of its date, and the item at lastIndex is flagged last. A
 * null response, plan or list gives null.
 */
package app.payment

import common.textOf
import spay.sdk.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplGraphItemsMapper {

    /**
     * Данные, необходимые для представления на UI
     */
    fun map(dto: PaymentPlanBnplResponseBody?): List<GraphItem>? {
        return dto?.graphBnpl?.payments?.mapIndexed { index, payment ->
            val isFirst = index == 0
            GraphItem(
                date = if (isFirst) {
                    textOf(R.string.spay_bnpl_graph_first_item_write_off)
                } else {
                    PlainText(payment.date)
                },
                amount = payment.amount,
                currency = payment.currencyCode,
                isFirstItem = isFirst,
                isLastItem = index == dto.graphBnpl?.payments?.lastIndex,

                )
        }
    }
}
