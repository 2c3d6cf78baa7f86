package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The replacement server's order check (`/v9/orders/check`, com.cyroren.pz.valueobject.
 * OrderCheckResponseList: the stores that can take the cart), for [ReplacementServer]: [stored] is
 * `v9/orders/check.json` (a list title and its stores, each with its stock per item id, the days to
 * its pickup date and its distance), [records] the item records the server holds (ReplacementServer's), [data] the
 * app's request (`items`: id and quantity of each line; `city_id` keeps the stores of that city
 * (`city_list`); `store_id` keeps that store only; `is_full` keeps the stores that have every line;
 * `sort` "price" orders by amount, else by distance; `fav_stores_ids`: the client's favourite
 * stores, which with those the server keeps for the client, [kept], answer `is_favorite` true). Each
 * store answers each known line with the count it has of it (at most the quantity asked) and sums
 * them: amount, amount_crossed, total_items, available_items; amount_max_bonuses: the signed-in
 * client's [bonuses], at most the amount.
 */
fun orderCheck(stored: JsonObject, records: JsonArray, data: JsonObject, kept: List<Long>, bonuses: Double = 0.0): JsonObject {
    val sent = data.get("items")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    val storeId = data.get("store_id")?.takeIf { it.isJsonPrimitive }?.asLong
    val cityId = data.long("city_id")
    val full = data.get("is_full")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
    val favorites = data.get("fav_stores_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty() + kept
    val answers = ArrayList<JsonObject>()
    for (entry in stored.getAsJsonArray("stores")) {
        val place = entry.asJsonObject
        val store = place.getAsJsonObject("store")
        if (storeId != null && store.get("id").asLong != storeId) continue
        if (cityId != null && store.getAsJsonArray("city_list")?.any { it.asLong == cityId } != true) continue
        val stock = place.getAsJsonObject("stock")
        val lines = JsonArray()
        var amount = 0.0
        var amountCrossed = 0.0
        var total = 0
        var available = 0
        for (line in sent) {
            val id = line.asJsonObject.get("id")?.asLong ?: continue
            val quantity = line.asJsonObject.get("quantity")?.asInt ?: 0
            val record = records.firstOrNull { it.asJsonObject.get("id")?.asLong == id }?.asJsonObject ?: continue
            val count = minOf(stock.get(id.toString())?.asInt ?: 0, quantity)
            val price = record.get("price")?.asDouble ?: 0.0
            val crossed = record.get("price_crossed")?.asDouble ?: price
            lines.add(checkedLine(record, quantity, count, price, crossed, LINE_FIELDS))
            amount += price * count
            amountCrossed += crossed * count
            total += quantity
            available += count
        }
        if (full && available < total) continue
        val pickup = pickupDate(place)
        answers.add(JsonObject().apply {
            addProperty("amount", amount)
            addProperty("amount_crossed", amountCrossed)
            addProperty("available_items", available)
            addProperty("available_items_delivery", 0)
            addProperty("total_items", total)
            addProperty("pickup_date", pickup)
            add("store", store.deepCopy().apply { addProperty("is_favorite", get("id").asLong in favorites) })
            add("items_list", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("title", "Список товаров")
                    addProperty("pickup_date", pickup)
                    add("items", lines)
                })
            })
            addProperty("is_offer_apply", false)
            addProperty("amount_max_bonuses", minOf(bonuses, amount).toInt())
            add("distance", place.get("distance"))
        })
    }
    if (data.get("sort")?.takeIf { it.isJsonPrimitive }?.asString == "price") {
        answers.sortBy { it.get("amount").asDouble }
    } else {
        answers.sortBy { it.get("distance").asDouble }
    }
    val list = JsonObject().apply {
        add("title", stored.get("title"))
        add("stores", JsonArray().apply { answers.forEach { add(it) } })
    }
    return JsonObject().apply { add("list", JsonArray().apply { add(list) }) }
}

/** The fields of an item record that a checked line repeats. */
val LINE_FIELDS = listOf("id", "name", "brand_name", "image_url", "price", "price_crossed", "discount_percent", "limit_value", "is_otc", "is_zoo")

/** The answer line of [record]'s [fields], asked [quantity] times, [count] of which can go, at [price] (crossed out: [crossed]). */
fun checkedLine(record: JsonObject, quantity: Int, count: Int, price: Double, crossed: Double, fields: List<String>) = JsonObject().apply {
    for (name in fields) record.get(name)?.let { add(name, it) }
    addProperty("quantity", quantity)
    addProperty("total_items", quantity)
    addProperty("available_items", count)
    addProperty("is_available", count > 0)
    addProperty("amount", price * count)
    addProperty("amount_crossed", crossed * count)
}

/** A store's pickup date: the start (UTC) of the day `pickup_days` after today, in seconds. */
fun pickupDate(place: JsonObject): Long =
    LocalDate.now(ZoneOffset.UTC).plusDays(place.get("pickup_days").asLong).atStartOfDay(ZoneOffset.UTC).toEpochSecond()
