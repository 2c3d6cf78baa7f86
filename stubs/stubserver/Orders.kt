package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The replacement server's checkout, for [ReplacementServer] (the app's server can't be had): the
 * payment types a checkout offers (`/v9/orders/check/pay-types`), a store's pickup dates
 * (`/v1/orders/pickupdates`), the delivery cost to an address (`/v1/delivery/cost`) and placing an
 * order (`POST /v7/orders`). [stores] is
 * `v9/orders/check.json` (each store with its stock per item id and pickup date), [records] the item
 * records the server knows (`v2/cart/check.json`'s `items`). An answer is a status and its body; a
 * refusal is 500 with a `message`, the form in which the app reads the server's reason.
 */
class Orders(
    private val stores: JsonObject,
    private val records: JsonArray,
    private val payTypes: JsonObject,
    private val orders: JsonObject,
    private val reserveDays: Int,
) {

    /**
     * The types of `pay-types.json` that fit the request: with `store_id` (a known store) the pickup
     * types, without it the delivery types; a `sberpay` type only when `sberpay_available`.
     */
    fun payTypes(data: JsonObject): Pair<Int, JsonObject> {
        val storeId = data.long("store_id")
        if (storeId != null && store(storeId) == null) return refusal("Аптека не найдена")
        return 200 to JsonObject().apply { add("pay_types", offered(storeId != null, data.bool("sberpay_available"))) }
    }

    /** The store's pickup date (`store_id`), shown as its day. */
    fun pickupDates(data: JsonObject): Pair<Int, JsonObject> {
        val place = data.long("store_id")?.let { store(it) } ?: return refusal("Аптека не найдена")
        val date = place.get("pickup_date").asLong
        val list = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("displayed_text", DAY.format(Date(date * 1000)))
                addProperty("pickup_date", date)
            })
        }
        return 200 to JsonObject().apply { add("list", list) }
    }

    /**
     * The delivery cost (`/v1/delivery/cost`) of the lines the app sends (`items`: id and quantity)
     * to an address in the city `city_id`. [couriers] is `v1/delivery/cost.json`: each city's courier
     * with its cost and the amount from which delivery is free. A known item goes by courier only if
     * its record says so (`is_courier_delivery`), at most its `available_count`; the answer sums the
     * lines and offers the delivery payment types (SberPay only when `sberpay_available`). A city
     * without a courier, or no line that can go, is refused.
     */
    fun deliveryCost(couriers: JsonObject, data: JsonObject): Pair<Int, JsonObject> {
        val cityId = data.long("city_id")
        val courier = couriers.getAsJsonArray("list").map { it.asJsonObject }.firstOrNull { it.long("city_id") == cityId }
            ?: return refusal("Доставка по этому адресу недоступна")
        val lines = JsonArray()
        var amount = 0.0
        var amountCrossed = 0.0
        var delivered = 0
        for (line in data.array("items").map { it.asJsonObject }) {
            val itemId = line.long("id") ?: continue
            val record = records.firstOrNull { it.asJsonObject.get("id").asLong == itemId }?.asJsonObject ?: continue
            val quantity = line.long("quantity")?.toInt() ?: 0
            val count = if (record.bool("is_courier_delivery")) minOf(record.long("available_count")?.toInt() ?: 0, quantity) else 0
            val price = record.get("price").asDouble
            val crossed = record.get("price_crossed")?.asDouble ?: price
            lines.add(JsonObject().apply {
                for (name in listOf("id", "name", "brand_name", "image_url", "price", "price_crossed", "discount_percent", "limit_value", "is_otc", "is_zoo", "is_courier_delivery"))
                    record.get(name)?.let { add(name, it) }
                addProperty("quantity", quantity)
                addProperty("total_items", quantity)
                addProperty("available_items", count)
                addProperty("is_available", count > 0)
                addProperty("amount", price * count)
                addProperty("amount_crossed", crossed * count)
            })
            amount += price * count
            amountCrossed += crossed * count
            delivered += count
        }
        if (delivered == 0) return refusal("Эти товары не доставляются")
        val freeFrom = courier.get("free_from")?.asDouble
        return 200 to JsonObject().apply {
            addProperty("delivery_cost", if (freeFrom != null && amount >= freeFrom) 0.0 else courier.get("cost").asDouble)
            add("items", lines)
            addProperty("amount", amount)
            addProperty("crossed_amount", amountCrossed)
            addProperty("economy", amountCrossed - amount)
            add("delivery_courier_id", courier.get("id"))
            add("pay_types", offered(false, data.bool("sberpay_available")))
        }
    }

    /**
     * Places the order the app sends (`uuid`, `store_id`, `items`: lists of lines with `id` and
     * `quantity`, `pay_type_id`, `promocode`), for the signed-in [phone]. The store must be known, the
     * payment type one it offers, and each line an item it has: a line takes at most what the store
     * has, which leaves its stock. The order goes first in the orders list (`v7/orders.json`, with
     * the next id and version, and its `new_status`); the answer is the created order and its lines.
     * The same `uuid` again answers the order it placed, without placing another.
     */
    fun create(data: JsonObject, phone: String): Pair<Int, JsonObject> {
        val list = orders.getAsJsonArray("list")
        val uuid = data.text("uuid")
        list.map { it.asJsonObject }.firstOrNull { uuid != null && it.text("uuid") == uuid }?.let { return 200 to answer(it) }
        val storeId = data.long("store_id") ?: return refusal("Выберите аптеку")
        val place = store(storeId) ?: return refusal("Аптека не найдена")
        val payType = offered(true, false).map { it.asJsonObject }.firstOrNull { it.get("id").asLong == data.long("pay_type_id") }
            ?: return refusal("Выберите способ оплаты")
        val stock = place.getAsJsonObject("stock")
        val id = (list.maxOfOrNull { it.asJsonObject.get("id").asLong } ?: 0L) + 1
        val lines = JsonArray()
        var total = 0.0
        val sent = data.get("items")?.takeIf { it.isJsonArray }?.asJsonArray?.flatMap { it.asJsonObject.array("items") }.orEmpty()
        for (line in sent.map { it.asJsonObject }) {
            val itemId = line.long("id") ?: continue
            val record = records.firstOrNull { it.asJsonObject.get("id").asLong == itemId }?.asJsonObject
                ?: return refusal("Товар не найден")
            val count = minOf(stock.get(itemId.toString())?.asInt ?: 0, line.long("quantity")?.toInt() ?: 0)
            if (count <= 0) return refusal("Товара «${record.text("name")}» нет в этой аптеке")
            val price = record.get("price").asDouble
            lines.add(JsonObject().apply {
                addProperty("order_id", id)
                addProperty("id", itemId)
                add("name", record.get("name"))
                add("brand_name", record.get("manufacturer_name") ?: JsonNull.INSTANCE)
                add("image_url", record.get("image_url") ?: JsonNull.INSTANCE)
                addProperty("quantity", count)
                addProperty("price", price)
                addProperty("amount", price * count)
            })
            total += price * count
        }
        if (lines.isEmpty) return refusal("В заказе нет товаров")
        for (line in lines) {
            val itemId = line.asJsonObject.get("id").asString
            stock.addProperty(itemId, stock.get(itemId).asInt - line.asJsonObject.get("quantity").asInt)
        }
        val store = place.getAsJsonObject("store")
        val order = JsonObject().apply {
            addProperty("id", id)
            addProperty("display_number", "ПЗ-$id")
            addProperty("uuid", uuid)
            addProperty("phone", phone)
            addProperty("is_certificate", false)
            add("store", JsonObject().apply {
                for (name in listOf("id", "address", "brand_name", "phone", "schedule", "is_cashless", "latitude", "longitude"))
                    store.get(name)?.let { add(name, it) }
            })
            add("status", orders.get("new_status").deepCopy())
            addProperty("total_amount", total)
            add("payment_type", payType.get("name"))
            add("arrival_date", place.get("pickup_date"))
            addProperty("sort", (list.minOfOrNull { it.asJsonObject.get("sort").asInt } ?: 1) - 1)
            addProperty("version", (list.maxOfOrNull { it.asJsonObject.get("version").asLong } ?: 0L) + 1)
            addProperty("is_deleted", false)
            add("items", lines)
            add("progress", JsonArray())
            data.text("promocode")?.let { addProperty("promocode", it) }
        }
        val placed = JsonArray().apply { add(order); list.forEach { add(it) } }
        orders.add("list", placed)
        return 200 to answer(order)
    }

    /** The created-order answer of a stored [order]: the order and, under `items`, its lines. */
    private fun answer(order: JsonObject): JsonObject {
        val created = JsonObject().apply {
            for (name in listOf("id", "display_number", "uuid", "total_amount", "version", "is_deleted", "items"))
                add(name, order.get(name))
            add("store_id", order.getAsJsonObject("store").get("id"))
            add("store_address", order.getAsJsonObject("store").get("address"))
            addProperty("reserv_days", reserveDays)
            addProperty("reserv_hours", 0)
            addProperty("status_id", 1)
            add("arrival_date", order.get("arrival_date"))
            addProperty("end_date", order.get("arrival_date").asLong + reserveDays * 86400L)
            addProperty("is_paid", false)
        }
        return JsonObject().apply {
            add("list", JsonArray().apply { add(created) })
            add("items", order.get("items"))
        }
    }

    private fun offered(pickup: Boolean, sberpay: Boolean) = JsonArray().apply {
        for (type in payTypes.getAsJsonArray("pay_types").map { it.asJsonObject }) {
            if (type.bool(if (pickup) "pickup" else "delivery") && (!type.bool("sberpay") || sberpay)) {
                add(JsonObject().apply { for (name in listOf("id", "name", "icon_url")) add(name, type.get(name)) })
            }
        }
    }

    private fun store(id: Long) = stores.getAsJsonArray("stores").map { it.asJsonObject }
        .firstOrNull { it.getAsJsonObject("store").get("id").asLong == id }

    /** A refusal as the app reads one (UiUtils.getErrorMessage): status 500 with the reason as `message`. */
    private fun refusal(message: String) = 500 to JsonObject().apply { addProperty("message", message) }

    private fun JsonObject.array(name: String): List<JsonElement> =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()

    private fun JsonObject.text(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.long(name: String): Long? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong()

    private fun JsonObject.bool(name: String): Boolean =
        get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

    companion object {
        private val DAY = SimpleDateFormat("d MMMM", Locale("ru")).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
