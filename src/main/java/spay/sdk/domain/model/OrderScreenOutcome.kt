package spay.sdk.domain.model

import app.payment.ResultBase

/**
 * The results an order screen step is built from: the step's own result and, when present, the
 * result of the flow that runs beside it (which of the two optional slots is filled depends on
 * that flow).
 */
data class OrderScreenOutcome(
    val first: ResultBase?,
    val second: ResultBase?,
    val third: ResultBase?,
)
