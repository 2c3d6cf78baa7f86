package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The replacement server's steps on a placed order, for [ReplacementServer] (the app's server can't be
 * had), on the orders list [orders] (`v7/orders.json`, where Orders.kt puts new orders): the orders
 * counter (`/v1/orders/counter`: the client's orders still under way, of the kind `is_cert` asks),
 * removing a finished order (`PUT /v7/orders/remove`), cancelling one that can be cancelled
 * (`PUT /v7/orders/cancel`: it takes the file's `cancelled_status` and the reason sent), sending a
 * certificate again to an email (`POST /v7/orders/cert/resend`), and the order's rating
 * (`/v1/orders/rate`: GET the rates of [rates], `v1/orders/rate.json`, for an order that can be rated;
 * POST keeps the stars sent as the order's `rate`). Each write gives the order the next version, so
 * the app's next read of the list or the detail shows it. An answer is a status and its body; an
 * order the client doesn't have is 404, a refusal 500 with its `message`.
 */
class OrderActions(private val orders: JsonObject, private val rates: JsonObject) {

    fun counter(data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val ids = JsonArray()
        own(phone).filter { !it.bool("is_deleted") && !it.getAsJsonObject("status").bool("is_over") && it.bool("is_certificate") == data.bool("is_cert") }
            .forEach { ids.add(it.get("id")) }
        return 200 to JsonObject().apply { add("order_ids", ids); addProperty("total", ids.size()) }
    }

    fun remove(data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val order = find(data.long("id"), phone) ?: return missing()
        if (!order.getAsJsonObject("status").bool("is_over")) return refusal("Заказ ещё не завершён")
        order.addProperty("is_deleted", true)
        return written(order)
    }

    fun cancel(data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val order = find(data.long("id"), phone, data.bool("is_certificate")) ?: return missing()
        if (!order.getAsJsonObject("status").bool("can_canceled")) return refusal("Заказ нельзя отменить")
        order.add("status", orders.getAsJsonObject("cancelled_status").deepCopy().apply {
            data.text("cancellation_reason")?.let { addProperty("cancel_reason", it) }
        })
        return written(order)
    }

    fun resendCertificate(data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val order = find(data.long("order_id"), phone, true) ?: return missing()
        val email = data.text("email")?.takeIf { it.contains('@') } ?: return refusal("Неверный адрес почты")
        order.add("email", JsonObject().apply { addProperty("email", email) })
        return written(order)
    }

    fun rate(method: String, data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val order = find(data.long("order_id"), phone) ?: return missing()
        if (!order.getAsJsonObject("status").bool("can_rate")) return refusal("Заказ уже оценён")
        if (method == "GET") return 200 to rates.deepCopy().apply { add("display_number", order.get("display_number")) }
        val stars = data.long("rating")?.takeIf { it in 1..rates.getAsJsonArray("list").size() } ?: return refusal("Поставьте оценку")
        order.addProperty("rate", stars)
        order.getAsJsonObject("status").addProperty("can_rate", false)
        return written(order)
    }

    private fun own(phone: String) = orders.getAsJsonArray("list").map { it.asJsonObject }
        .filter { !it.has("phone") || it.text("phone") == phone }

    private fun find(id: Long?, phone: String, certificate: Boolean = false) =
        own(phone).firstOrNull { it.long("id") == id && it.bool("is_certificate") == certificate }

    /** The written [order] with the next version of the list, as the app reads an order. */
    private fun written(order: JsonObject): Pair<Int, JsonObject> {
        order.addProperty("version", orders.getAsJsonArray("list").maxOf { it.asJsonObject.long("version") ?: 0L } + 1)
        return 200 to order
    }

    private fun missing() = 404 to message("not found")
}
