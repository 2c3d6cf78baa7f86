package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The replacement server's item card, for [ReplacementServer] (the app's server can't be had): each
 * signed-in client's favourite items (`PUT`/`GET /v3/items/favorites`: the marks with their versions,
 * `GET /v4/items/favorites`: the items of `v4/items.json` marked and not deleted, under the list
 * rules [select] applies), the reviews written (`POST /v1/items/feedback`, added to the list of
 * `v1/items/feedback.json` that the reviews are read from) and the description suggestions
 * (`POST /v1/items/feedback/description`). An answer is a status and its body.
 */
class ItemCard(private val files: Map<String, JsonObject>, private val select: (JsonArray, JsonObject) -> JsonArray) {

    /** Each client's favourite marks (by phone), in the order first marked. */
    private val favorites = HashMap<String, JsonArray>()
    private var version = 0L

    /** The descriptions suggested, as sent. */
    private val descriptions = JsonArray()

    /**
     * PUT stores each mark of the `list` it sends (`item_id`, `is_deleted`) with the next version and
     * answers the marks newer than `after_version`; GET of v3 lists the marks, of v4 the marked items.
     */
    fun favorites(path: String, method: String, params: JsonObject, phone: String?): Pair<Int, JsonObject> {
        if (phone == null) {
            return if (method == "PUT") 401 to message("Требуется вход") else 200 to JsonObject().apply { add("list", JsonArray()) }
        }
        val marks = favorites.getOrPut(phone) { JsonArray() }
        if (method == "PUT") {
            for (sent in params.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()) {
                val id = sent.asJsonObject.get("item_id")?.asLong ?: continue
                marks.remove(marks.firstOrNull { it.asJsonObject.get("item_id").asLong == id })
                marks.add(JsonObject().apply {
                    addProperty("item_id", id)
                    addProperty("version", ++version)
                    addProperty("is_deleted", sent.asJsonObject.get("is_deleted")?.asBoolean ?: false)
                })
            }
            val after = params.get("after_version")?.asLong ?: 0L
            return 200 to JsonObject().apply { add("list", JsonArray().apply { marks.filter { it.asJsonObject.get("version").asLong >= after }.forEach(::add) }) }
        }
        if (path.startsWith("/v3/")) return 200 to JsonObject().apply { add("list", select(marks, params)) }
        val ids = marks.map { it.asJsonObject }.filter { !it.get("is_deleted").asBoolean }.map { it.get("item_id").asLong }.toSet()
        val items = files["/v4/items"]!!
        val marked = JsonArray().apply { items.getAsJsonArray("list").filter { it.asJsonObject.get("id").asLong in ids }.forEach(::add) }
        val meta = items.getAsJsonObject("meta").deepCopy().apply { addProperty("total", marked.size()) }
        return 200 to JsonObject().apply { add("meta", meta); add("list", select(marked, params)) }
    }

    /** A review (`item_id`, `rating` from 1 to 5, `message`) by the client [name], read back with the item's reviews. */
    fun addReview(params: JsonObject, name: String): Pair<Int, JsonObject> {
        val itemId = params.get("item_id")?.asLong
        val rating = params.get("rating")?.asDouble
        val text = params.get("message")?.asString
        if (itemId == null || rating == null || rating < 1 || rating > 5 || text.isNullOrBlank()) return 400 to message("Отзыв не заполнен")
        files["/v1/items/feedback"]!!.getAsJsonArray("list").add(JsonObject().apply {
            addProperty("item_id", itemId)
            addProperty("rating", rating)
            addProperty("client_name", name)
            addProperty("message", text)
            addProperty("creation_date", System.currentTimeMillis() / 1000)
        })
        return 200 to JsonObject()
    }

    /** A description suggested for an item (`item_id`, `message`, `email`), kept with the rest. */
    fun addDescription(params: JsonObject): Pair<Int, JsonObject> {
        if (params.get("item_id") == null || params.get("message")?.asString.isNullOrBlank()) return 400 to message("Описание не заполнено")
        descriptions.add(params.deepCopy())
        return 200 to JsonObject()
    }
}
