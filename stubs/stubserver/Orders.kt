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
 * order (`POST /v7/orders`: pickup at a store, or delivery to the address of the client's delivery
 * cost). [stores] is
 * `v9/orders/check.json` (each store with its stock per item id and days to its pickup date), [records] the item
 * records the server holds (ReplacementServer's). An answer is a status and its body; a
 * refusal is 500 with a `message`, the form in which the app reads the server's reason.
 */
class Orders(
    private val stores: JsonObject,
    private val records: JsonArray,
    private val payTypes: JsonObject,
    private val orders: JsonObject,
    private val reserveDays: Int,
) {

    /** The address of the bank's payment form (Payments.kt), to which an order's id is added. */
    var formAddress: String? = null

    /** Each signed-in client's last delivery cost (by phone): its courier and the address it goes to. */
    private val deliveries = HashMap<String, JsonObject>()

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
        val date = pickupDate(place)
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
     * without a courier, or no line that can go, is refused. For a signed-in [phone] the server keeps
     * this delivery (the address sent and the courier) for that client's delivery order.
     */
    fun deliveryCost(couriers: JsonObject, data: JsonObject, phone: String?): Pair<Int, JsonObject> {
        val cityId = data.long("city_id")
        val courier = couriers.getAsJsonArray("list").map { it.asJsonObject }.firstOrNull { it.long("city_id") == cityId }
            ?: return refusal("Доставка по этому адресу недоступна")
        val lines = JsonArray()
        var amount = 0.0
        var amountCrossed = 0.0
        var delivered = 0
        for (line in data.array("items").map { it.asJsonObject }) {
            val itemId = line.long("id") ?: continue
            val record = record(itemId) ?: continue
            val quantity = line.long("quantity")?.toInt() ?: 0
            val count = minOf(courierStock(record), quantity)
            val price = record.get("price").asDouble
            val crossed = record.get("price_crossed")?.asDouble ?: price
            lines.add(checkedLine(record, quantity, count, price, crossed, LINE_FIELDS + "is_courier_delivery"))
            amount += price * count
            amountCrossed += crossed * count
            delivered += count
        }
        if (delivered == 0) return refusal("Эти товары не доставляются")
        if (phone != null) deliveries[phone] = JsonObject().apply {
            add("courier", courier)
            // the building and apartment as the form sends them: an apartment of 0 is none
            addProperty("address", listOfNotNull(data.text("address_text"), data.text("house_building")?.takeIf { it.isNotBlank() }?.let { "корп. $it" },
                data.long("appartment")?.takeIf { it > 0 }?.let { "кв. $it" }).joinToString(", "))
        }
        return 200 to JsonObject().apply {
            addProperty("delivery_cost", deliveryCost(courier, amount))
            add("items", lines)
            addProperty("amount", amount)
            addProperty("crossed_amount", amountCrossed)
            addProperty("economy", amountCrossed - amount)
            add("delivery_courier_id", courier.get("id"))
            add("pay_types", offered(false, data.bool("sberpay_available")))
        }
    }

    /**
     * Places the order the app sends (`uuid`, `store_id` or `courier_id`, `items`: lists of lines with
     * `id` and `quantity`, `pay_type_id`, `promocode`, `bonuses`), for the signed-in [phone], whose
     * [client] record pays the `bonuses` (at most its own and the lines' sum) off the order's sum. A pickup order
     * (`store_id`): the store must be known, the payment type one it offers, and each line an item it
     * has: a line takes at most what the store has, which leaves its stock. A delivery order (no store)
     * goes to the address of the client's last delivery cost, whose courier it must name; its payment
     * type must be a delivery one, and each line an item the courier delivers (`is_courier_delivery`),
     * at most its `available_count`, which it takes; the order keeps the address and the courier's
     * cost for its sum (free from `free_from`). The order goes first in the orders list
     * (`v7/orders.json`, with the next id and version, and its `new_status`); the answer is the
     * created order and its lines. The same `uuid` again answers the order it placed, without placing
     * another.
     */
    fun create(data: JsonObject, phone: String, client: JsonObject): Pair<Int, JsonObject> {
        val list = orders.getAsJsonArray("list")
        val uuid = data.text("uuid")
        list.map { it.asJsonObject }.firstOrNull { uuid != null && it.text("uuid") == uuid }?.let { return 200 to answer(it) }
        val storeId = data.long("store_id")
        val place = storeId?.let { store(it) ?: return refusal("Аптека не найдена") }
        val delivery = if (storeId != null) null else deliveries[phone]
            ?.takeIf { data.long("courier_id") != null && it.getAsJsonObject("courier").long("id") == data.long("courier_id") }
            ?: return refusal("Укажите адрес доставки")
        // A SberPay order is placed like the others: the app offers that type only while the SDK is ready.
        val payType = offered(place != null, true).map { it.asJsonObject }.firstOrNull { it.get("id").asLong == data.long("pay_type_id") }
            ?: return refusal("Выберите способ оплаты")
        val stock = place?.getAsJsonObject("stock")
        val id = (list.maxOfOrNull { it.asJsonObject.get("id").asLong } ?: 0L) + 1
        val lines = JsonArray()
        var total = 0.0
        val sent = data.get("items")?.takeIf { it.isJsonArray }?.asJsonArray?.flatMap { it.asJsonObject.array("items") }.orEmpty()
        for (line in sent.map { it.asJsonObject }) {
            val itemId = line.long("id") ?: continue
            val record = record(itemId) ?: return refusal("Товар не найден")
            val has = if (stock != null) stock.get(itemId.toString())?.asInt ?: 0 else courierStock(record)
            val count = minOf(has, line.long("quantity")?.toInt() ?: 0)
            if (count <= 0) return refusal(when {
                stock != null -> "Товара «${record.text("name")}» нет в этой аптеке"
                record.bool("is_courier_delivery") -> "Товара «${record.text("name")}» нет для доставки"
                else -> "Товар «${record.text("name")}» не доставляется"
            })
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
        val bonuses = data.long("bonuses") ?: 0L
        val clientBonuses = client.get("bonuses")?.asDouble ?: 0.0
        if (bonuses > minOf(clientBonuses, total)) return refusal("Недостаточно бонусов")
        client.addProperty("bonuses", clientBonuses - bonuses)
        for (line in lines) {
            val itemId = line.asJsonObject.get("id").asLong
            val taken = line.asJsonObject.get("quantity").asInt
            if (stock != null) stock.addProperty(itemId.toString(), stock.get(itemId.toString()).asInt - taken)
            else record(itemId)!!.let { it.addProperty("available_count", it.get("available_count").asInt - taken) }
        }
        val order = JsonObject().apply {
            addProperty("id", id)
            addProperty("display_number", "ПЗ-$id")
            addProperty("uuid", uuid)
            addProperty("phone", phone)
            addProperty("is_certificate", false)
            place?.getAsJsonObject("store")?.let { store ->
                add("store", JsonObject().apply {
                    for (name in listOf("id", "address", "brand_name", "phone", "schedule", "is_cashless", "latitude", "longitude"))
                        store.get(name)?.let { add(name, it) }
                })
            }
            delivery?.let {
                add("delivery_address", it.get("address"))
                addProperty("delivery_cost", deliveryCost(it.getAsJsonObject("courier"), total))
            }
            add("status", orders.get("new_status").deepCopy())
            addProperty("total_amount", total - bonuses)
            addProperty("bonuses", bonuses)
            add("payment_type", payType.get("name"))
            place?.let { addProperty("arrival_date", pickupDate(it)) }
            addProperty("sort", (list.minOfOrNull { it.asJsonObject.get("sort").asInt } ?: 1) - 1)
            addProperty("version", (list.maxOfOrNull { it.asJsonObject.get("version").asLong } ?: 0L) + 1)
            addProperty("is_deleted", false)
            add("items", lines)
            add("progress", JsonArray())
            data.text("promocode")?.let { addProperty("promocode", it) }
            // A type paid through the bank's form (pay-types.json's `form`) gets the form's address.
            if (payTypes.getAsJsonArray("pay_types").any { it.asJsonObject.get("id") == payType.get("id") && it.asJsonObject.bool("form") })
                formAddress?.let { addProperty("form_url", it + id) }
        }
        val placed = JsonArray().apply { add(order); list.forEach { add(it) } }
        orders.add("list", placed)
        return 200 to answer(order)
    }

    /** The created-order answer of a stored [order]: the order and, under `items`, its lines. */
    private fun answer(order: JsonObject): JsonObject {
        val created = JsonObject().apply {
            for (name in listOf("id", "display_number", "uuid", "total_amount", "version", "is_deleted", "items", "delivery_address", "delivery_cost", "form_url"))
                order.get(name)?.let { add(name, it) }
            order.getAsJsonObject("store")?.let { store ->
                add("store_id", store.get("id"))
                add("store_address", store.get("address"))
                addProperty("reserv_days", reserveDays)
                addProperty("reserv_hours", 0)
                add("arrival_date", order.get("arrival_date"))
                addProperty("end_date", order.get("arrival_date").asLong + reserveDays * 86400L)
            }
            addProperty("status_id", 1)
            addProperty("is_paid", false)
        }
        return JsonObject().apply {
            add("list", JsonArray().apply { add(created) })
            add("items", order.get("items"))
        }
    }

    /** The [courier]'s cost for lines worth [amount]: nothing from its `free_from`. */
    private fun deliveryCost(courier: JsonObject, amount: Double): Double {
        val freeFrom = courier.get("free_from")?.asDouble
        return if (freeFrom != null && amount >= freeFrom) 0.0 else courier.get("cost").asDouble
    }

    private fun offered(pickup: Boolean, sberpay: Boolean) = JsonArray().apply {
        for (type in payTypes.getAsJsonArray("pay_types").map { it.asJsonObject }) {
            if (type.bool(if (pickup) "pickup" else "delivery") && (!type.bool("sberpay") || sberpay)) {
                add(JsonObject().apply { for (name in listOf("id", "name", "icon_url")) add(name, type.get(name)) })
            }
        }
    }

    private fun record(id: Long) = records.map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    /** What a courier can take of [record]: its `available_count` when it goes by courier, else none. */
    private fun courierStock(record: JsonObject) =
        if (record.bool("is_courier_delivery")) record.long("available_count")?.toInt() ?: 0 else 0

    private fun store(id: Long) = stores.getAsJsonArray("stores").map { it.asJsonObject }
        .firstOrNull { it.getAsJsonObject("store").get("id").asLong == id }

    /** A refusal as the app reads one (UiUtils.getErrorMessage): status 500 with the reason as `message`. */
    private fun JsonObject.array(name: String): List<JsonElement> =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()

    companion object {
        private val DAY = SimpleDateFormat("d MMMM", Locale("ru")).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
