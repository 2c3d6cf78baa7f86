/*
 * Runs one cancel request built from the view model's repository, the order ids and the flag. Each
 * value of its flow goes to a ResourceCollector on the view model until the flow completes.
 */
package app.cart2

import app.checkout.ResourceCollector
import app.data2.CancelOrderRequest

internal class OrderCollector(
    private val viewModel: CancelOrderViewModel,
    private val orderId: Long,
    private val displayId: String?,
    private val flag: Boolean
) {
    suspend fun run() {
        val viewModel = viewModel
        val orderId = orderId
        val orderId2 = displayId

        CancelOrderRequest(viewModel.ordersRepository, orderId, orderId2, flag)
            .createFlow()
            .collect(ResourceCollector(viewModel, 17))
    }
}
