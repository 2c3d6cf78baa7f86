package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/*
 * The replacement server's item lookups for [ReplacementServer] (the app's server can't be had):
 * the client's previously ordered items (`/v1/orders/items`), an item named by its uuid
 * (`/v2/items/detail`), and the fields that every item answered takes from the server.
 */

/**
 * The items of the [orders] a client sees (each line's item once, newest order first), as the
 * records of [items] (`v2/items/detail.json`'s list); the list rules then apply to them.
 */
internal fun orderedItems(orders: JsonObject, items: JsonArray): JsonArray {
    val ids = orders.getAsJsonArray("list").flatMap { it.asJsonObject.getAsJsonArray("items") ?: JsonArray() }
        .map { it.asJsonObject.get("id").asLong }.distinct()
    val records = items.map { it.asJsonObject }
    return JsonArray().apply { ids.mapNotNull { id -> records.firstOrNull { it.get("id").asLong == id } }.forEach { add(it) } }
}

/**
 * An item's identifiers are alternatives: the `uuid` a link sends names the item only when no
 * `item_id` or `code` comes with it (a catalog link sends its slug as both code and uuid).
 */
internal fun itemIdentifiers(params: JsonObject): JsonObject =
    if (params.has("uuid") && (params.has("item_id") || params.has("code"))) params.deepCopy().apply { remove("uuid") } else params

/**
 * Each item in [element] (an object with the id and name of one of the [records]) takes that record's
 * `limit_value`, so the card, the lists and the cart and order checks answer one limit per item; a
 * `richcontent_url` given from the root (`/pages/...`) resolves under [address], the server's own.
 */
internal fun fillItems(element: JsonElement, records: JsonArray, address: String) {
    if (element.isJsonArray) element.asJsonArray.forEach { fillItems(it, records, address) }
    if (!element.isJsonObject) return
    val item = element.asJsonObject
    records.firstOrNull { it.asJsonObject["id"] == item["id"] && it.asJsonObject["name"] == item["name"] }
        ?.asJsonObject?.get("limit_value")?.let { item.add("limit_value", it) }
    item.text("richcontent_url")?.takeIf { it.startsWith("/") }?.let { item.addProperty("richcontent_url", address + it) }
    item.entrySet().forEach { fillItems(it.value, records, address) }
}

/**
 * A `group_code` (a catalog link's last segment) stands for the ids of that group of [groups]
 * (`v2/groups.json`'s list, by `code`) and of its subgroups, which the items' `group_ids` share;
 * an unknown code selects no item.
 */
internal fun groupCodeIds(params: JsonObject, groups: JsonArray): JsonObject {
    val code = params.text("group_code") ?: return params
    val id = groups.map { it.asJsonObject }.firstOrNull { it.text("code") == code }?.number("id")
    val ids = JsonArray().apply { groups.map { it.asJsonObject }.filter { id != null && (it.number("id") == id || it.number("parent_id") == id) }.forEach { add(it["id"]) } }
    return params.deepCopy().apply { remove("group_code"); add("group_ids", ids) }
}
