package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/**
 * The replacement server's favourite stores, bonus cards and payment form, for [ReplacementServer]
 * (the app's server and the bank behind its payment form can't be had):
 * - `/v1/stores/favorites`: each signed-in client's favourite stores; PUT stores each entry of the
 *   `list` it sends (`store_id`, `is_deleted`) with the next version and answers the stored entries,
 *   GET lists those newer than `min_version`;
 * - `/v1/cards/virtual` issues the client a new virtual card, `/v1/cards/real` binds the plastic card
 *   of [plastic] (`v1/cards/real.json`) whose number starts with the sent `card_number`,
 *   `/v1/cards/block` takes the client's card away;
 * - `/proxyapp/c2bmembers.json`: the SBP banks' dictionary, which the SBP SDK downloads from NSPK;
 * - `/v1/payment/form`: the bank's payment form of an order paid by a type with `form` set; the bank
 *   is a stand-in, so the form answers unpaid (its page sends the browser to the app's failure address).
 */
class Payments(private val plastic: JsonObject) {

    private val favorites = HashMap<String, JsonArray>()
    private var issued = 0L

    /** The signed-in client's ([phone]) favourite stores: GET lists them, PUT stores the sent ones. */
    fun favoriteStores(method: String, phone: String, params: JsonObject): Pair<Int, JsonObject> {
        val list = favorites.getOrPut(phone) { JsonArray() }
        val answer = JsonArray()
        if (method == "PUT") {
            for (sent in params.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()) {
                val version = (list.maxOfOrNull { it.asJsonObject.get("version").asLong } ?: 0L) + 1
                val entry = JsonObject().apply {
                    add("store_id", sent.get("store_id"))
                    addProperty("is_deleted", sent.get("is_deleted")?.asBoolean ?: false)
                    addProperty("version", version)
                }
                list.indexOfFirst { it.asJsonObject.get("store_id") == sent.get("store_id") }
                    .let { if (it >= 0) list.set(it, entry) else list.add(entry) }
                answer.add(entry)
            }
        } else {
            val after = params.get("min_version")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong ?: 0L
            list.filter { it.asJsonObject.get("version").asLong > after }.forEach { answer.add(it) }
        }
        return 200 to JsonObject().apply { add("list", answer) }
    }

    /** The ids of the stores the client with [phone] keeps as favourites (their entries not deleted). */
    fun favoriteStoreIds(phone: String?): List<Long> = (phone?.let { favorites[it] } ?: JsonArray()).map { it.asJsonObject }
        .filter { !it.get("is_deleted").asBoolean }.map { it.get("store_id").asLong }

    /** A card step ([path]) for the signed-in [client], whose fields it changes for the next read. */
    fun card(path: String, client: JsonObject, params: JsonObject): Pair<Int, JsonObject> {
        when (path.substringAfterLast('/')) {
            "block" -> {
                client.add("card_number", null)
                client.add("card_type", null)
            }
            "virtual" -> {
                if (client.has("card_number") && !client.get("card_number").isJsonNull) return refusal("У вас уже есть карта")
                issued++
                setCard(client, ean13("29100000%04d".format(issued)))
            }
            else -> {
                val number = params.get("card_number")?.asString.orEmpty()
                val card = plastic.getAsJsonArray("list").map { it.asJsonObject }
                    .firstOrNull { number.length >= 12 && it.get("number").asString.startsWith(number) }
                    ?: return refusal("Карта не найдена")
                if (card.get("bound")?.asBoolean == true) return refusal("Карта уже привязана")
                card.addProperty("bound", true)
                setCard(client, card.get("number").asString)
                client.add("bonuses", card.get("bonuses"))
            }
        }
        return 200 to JsonObject()
    }

    /** The bank's form page for the order in the query's `order`: no payment can be made, so it goes to the failure address. */
    fun form(exchange: HttpExchange) {
        val order = exchange.requestURI.query.orEmpty().substringAfter("order=").takeWhile(Char::isDigit)
        val failure = "https://shop.example/payment/failure?order=$order"
        val page = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$failure\"></head>" +
            "<body>Оплата картой недоступна. <a href=\"$failure\">Вернуться</a></body></html>"
        val bytes = page.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * The SBP banks' [dictionary] (`proxyapp/c2bmembers.json`), with its ETag; a request that names
     * that ETag in If-None-Match gets 304 and no body.
     */
    fun bankDictionary(exchange: HttpExchange, dictionary: JsonObject) {
        val bytes = dictionary.toString().toByteArray(Charsets.UTF_8)
        val tag = "\"" + Integer.toHexString(dictionary.toString().hashCode()) + "\""
        exchange.responseHeaders.add("ETag", tag)
        if (exchange.requestHeaders.getFirst("If-None-Match") == tag) return exchange.sendResponseHeaders(304, -1)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun setCard(client: JsonObject, number: String) {
        client.addProperty("card_number", number)
        client.addProperty("card_type", "ean13")
    }

    /** [digits] (12) with the EAN-13 check digit. */
    private fun ean13(digits: String): String {
        val sum = digits.mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
        return digits + (10 - sum % 10) % 10
    }
}
