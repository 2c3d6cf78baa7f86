package app.payment

/**
 * One row of the BNPL plan's graph as the SDK's screens show it (BnplGraphItemsMapper): the
 * write-off date, the amount with its currency, and whether the row opens or closes the graph.
 */
data class GraphItem(
    val date: UiText,
    val amount: Long,
    val currency: String?,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
)
