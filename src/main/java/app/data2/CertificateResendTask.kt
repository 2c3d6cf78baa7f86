/*
 * Asks the server to resend an order's certificate to the given email with include_response set.
 * It then inserts the returned response into the local orders table and returns it.
 */
package app.data2

import app.chat.util.MessagingUtils

class CertificateResendTask(
    orderId: Long,
    email: String,
    repository: OrdersRepository
) : MessagingUtils() {

    val orderId = orderId
    val email = email
    val repository = repository

    override suspend fun produce(): Any {
        val params = HashMap<String, Any?>()
        params.put("order_id", orderId)
        params.put("email", email)
        params.put("include_response", true)
        val response = repository.apiService.certificateResend(params)
        repository.ordersDao.insertOrder(response)
        return response
    }
}
