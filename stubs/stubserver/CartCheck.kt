package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The replacement server's cart check (`/v2/cart/check`, com.cyroren.pz.valueobject.Cart), for
 * [ReplacementServer]: [stored] is `v2/cart/check.json` (the three sections' fixed fields), [records]
 * the item records the server holds (ReplacementServer's), [data] the app's request (`items`: id and
 * quantity of each line of its cart). Each sent line whose id has a record comes back as that record
 * (its price, limit and stock) with the sent `quantity`, in `cart_zoo` for a zoo item and in
 * `cart_items` otherwise; a line with no record is left out. Each section's `info` sums its lines:
 * amount (price), crossed_amount (price_crossed, or price), economy (their difference).
 */
fun cartCheck(stored: JsonObject, records: JsonArray, data: JsonObject): JsonObject {
    val answer = stored.deepCopy()
    answer.remove("items")
    // A sent promocode comes back in the sections: as it is when `promocodes` lists it, else with its unknown_error.
    val codes = answer.remove("promocodes").asJsonObject
    data.text("promocode")?.takeIf { it.isNotEmpty() }?.let { code ->
        val promocode = JsonObject().apply { addProperty("name", code) }
        if (codes.getAsJsonArray("list").none { it.asString.equals(code, true) }) promocode.add("error_message", codes.get("unknown_error"))
        for (key in listOf("cart_items", "cart_zoo")) answer.getAsJsonObject(key).add("promocode", promocode)
    }
    val sent = data.get("items")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    for (line in sent) {
        val id = line.asJsonObject.get("id")?.asLong ?: continue
        val quantity = line.asJsonObject.get("quantity")?.asInt ?: 0
        val record = records.firstOrNull { it.asJsonObject.get("id")?.asLong == id }?.asJsonObject ?: continue
        val zoo = record.get("is_zoo")?.asBoolean == true
        val section = answer.getAsJsonObject(if (zoo) "cart_zoo" else "cart_items")
        section.getAsJsonArray("list").add(record.deepCopy().apply { addProperty("quantity", quantity) })
        val info = section.getAsJsonObject("info")
        val price = record.get("price")?.asDouble ?: 0.0
        val crossed = record.get("price_crossed")?.asDouble ?: price
        val amount = info.get("amount").asDouble + price * quantity
        val crossedAmount = info.get("crossed_amount").asDouble + crossed * quantity
        info.addProperty("amount", amount)
        info.addProperty("crossed_amount", crossedAmount)
        info.addProperty("economy", crossedAmount - amount)
    }
    return answer
}
