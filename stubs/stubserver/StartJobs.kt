package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Part of the replacement server (ReplacementServer.kt) for the start and the main screen: the
 * update check, the city around a location, the telemetry, the advert banner with its items, the
 * notifications' read marks and delivery receipts and the stories seen. It works on the server's
 * data files ([files], keyed by path), so a write changes what the next read of that path returns.
 */
class StartJobs(private val files: HashMap<String, JsonObject>) {

    /** The telemetry each device sent last (`PUT auth/telemetry`), by device token. */
    val telemetry = HashMap<String, JsonObject>()

    /** The delivery receipts of pushes (`notifications/delivered`), in the order they came. */
    val delivered = JsonArray()

    /** `app/update`: an update is needed while the app's build is below `v1/app/update.json`'s latest build. */
    fun appUpdate(buildNumber: String?): Pair<Int, JsonObject> {
        val latest = files["/v1/app/update"]?.number("latest_build_number") ?: 0L
        val build = buildNumber?.toLongOrNull() ?: 0L
        return 200 to JsonObject().apply { addProperty("need_update", build < latest) }
    }

    /** `cities/locate`: the city of `v1/cities.json` nearest to the latitude and longitude sent. */
    fun locateCity(params: JsonObject): Pair<Int, JsonObject> {
        val latitude = params.decimal("latitude")
        val longitude = params.decimal("longitude")
        val cities = files["/v1/cities"]?.getAsJsonArray("list")?.map { it.asJsonObject }.orEmpty()
            .filter { it.decimal("latitude") != null && it.decimal("longitude") != null }
        val nearest = if (latitude == null || longitude == null) null else cities.minByOrNull { city ->
            val dLat = city.decimal("latitude")!! - latitude
            // A degree of longitude shrinks with the cosine of the latitude.
            val dLon = (city.decimal("longitude")!! - longitude) * Math.cos(Math.toRadians(latitude))
            dLat * dLat + dLon * dLon
        }
        return 200 to JsonObject().apply { add("list", JsonArray().apply { nearest?.let { add(it) } }) }
    }

    /** `PUT auth/telemetry`: kept for the device token it names. */
    fun putTelemetry(params: JsonObject): Pair<Int, JsonObject> {
        telemetry[params.text("device_token").orEmpty()] = params.deepCopy()
        return 200 to JsonObject()
    }

    /**
     * `advertising/banner`: the banner of `v1/advertising/banner.json` for the city sent (its
     * `city_ids`), with the items of `v4/items.json` that its `item_ids` name; none for another city.
     */
    fun advertBanner(params: JsonObject): Pair<Int, JsonObject> {
        val stored = files["/v1/advertising/banner"] ?: return 404 to JsonObject()
        val cityIds = stored.getAsJsonArray("city_ids")?.map { it.asLong }
        val cityId = params.number("city_id")
        if (cityIds != null && cityId !in cityIds) return 200 to JsonObject()
        val itemIds = stored.getAsJsonArray("item_ids")?.map { it.asLong }.orEmpty()
        val items = JsonArray()
        files["/v4/items"]?.getAsJsonArray("list")?.filter { it.asJsonObject.number("id") in itemIds }?.forEach { items.add(it) }
        return 200 to JsonObject().apply {
            add("advert_id", stored.get("advert_id"))
            add("banner", stored.get("banner"))
            add("list", items)
        }
    }

    /**
     * `notifications/update`: sets `is_read` as sent on the notification with the id sent, else on
     * those of the `filter_keys` sent, else on all of them.
     */
    fun updateNotifications(params: JsonObject): Pair<Int, JsonObject> {
        val id = params.number("id")
        val keys = params.getAsJsonArray("filter_keys")?.map { it.asString }
        val read = params.get("is_read")?.asBoolean ?: true
        notifications().filter { id == null && (keys == null || it.text("filter_key") in keys) || id != null && it.number("id") == id }
            .forEach { it.addProperty("is_read", read) }
        return 200 to JsonObject()
    }

    /** `notifications/count`: how many of the notifications are unread. */
    fun notificationsCount(): Pair<Int, JsonObject> =
        200 to JsonObject().apply { addProperty("unread_count", notifications().count { it.get("is_read")?.asBoolean != true }) }

    /** `notifications/delivered`: the push's delivery receipt is kept. */
    fun notificationDelivered(params: JsonObject): Pair<Int, JsonObject> {
        delivered.add(params.deepCopy())
        return 200 to JsonObject()
    }

    /** `v2/stories/view`: the story with the id sent is listed as seen (`is_view`) from then on. */
    fun storyViewed(params: JsonObject): Pair<Int, JsonObject> {
        val id = params.number("id") ?: return 400 to JsonObject()
        files["/v2/stories"]?.getAsJsonArray("list")?.map { it.asJsonObject }?.filter { it.number("id") == id }
            ?.forEach { it.addProperty("is_view", true) }
        return 200 to JsonObject()
    }

    private fun notifications() = files["/v1/notifications"]?.getAsJsonArray("list")?.map { it.asJsonObject }.orEmpty()
}
