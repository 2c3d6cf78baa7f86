package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.BnplPayment

/**
 * The bank's plan for paying an order in parts (BNPL): the offer text shown on the card and the
 * plan's graph of payments.
 */
data class PaymentPlanBnplResponseBody(
    val offerText: String?,
    val graphBnpl: GraphBnpl?,
) {
    /** The graph of the plan: its header and its payments, first one first. */
    data class GraphBnpl(
        val header: String?,
        val payments: List<BnplPayment>?,
    )
}
