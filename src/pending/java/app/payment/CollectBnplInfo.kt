/*
 * Collects the flow with an OfferSpecialsListener built with 0 when mode is 0 and with 1 for any
 * other mode.
 */
package app.payment

import android.content.Context
import app.search.TransformingFlow

suspend fun collectBnplInfo(
    mode: Int,
    flow: TransformingFlow,
    activity: FlowCallback,
    context: Context,
) {
    when (mode) {
        0 -> flow.collect(OfferSpecialsListener(activity, context, 0))
        else -> flow.collect(OfferSpecialsListener(activity, context, 1))
    }
}
