package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Replacement for the app's server (com.cyroren.pz.api.ApiService), which can't be had.
 *
 * It listens on this machine only and keeps its data in memory, loaded from the JSON files under
 * [dataDir]: the path of a request names its file (`/v1/cities` -> `v1/cities.json`,
 * `/v2/banners` -> `v2/banners.json`). Each file holds the whole answer; its first array is the
 * list that is filtered by what the app sends in the JSON `data` parameter (query for GET, form
 * field otherwise; RequestInterceptor builds it):
 * - a parameter named like a field of the list's elements keeps the elements with that value (an
 *   array on either side: the elements that share a value with it); a file's object `param_fields`
 *   names the field a parameter filters when it is named otherwise (`{"id": "tab_ids"}`);
 * - query keeps the elements whose `name` (without one, `address`) holds it (any case); filters (`[{key, data}]`) keep the
 *   elements whose field `key` is one of `data`; prices (`{min_price, max_price}`) bound `price`;
 * - min_version / max_version bound the elements' `version`;
 * - is_favorite_store keeps the elements whose `id` a store of `favorite_stores` has in stock
 *   (`v9/orders/check.json`'s stock, which the orders take);
 * - `/v7/orders` without `is_certificate` keeps the orders that are no certificate;
 * - sorts (`{key}`) orders the list by that field (`-key`: descending);
 * - page (from 1) and count cut out that page.
 * A path `.../detail` answers the one element the parameters select from a `list`: its own file's,
 * else that of the path without `/detail`, in its version or another (`/v7/orders/detail` with `id`
 * -> that order of `v7/orders.json`; `/v1/news/detail` -> `v3/news.json`).
 * `/v2/cart/check` and `/v9/orders/check` answer the cart lines the app sends, for any item the server holds
 * (CartCheck.kt, OrderCheck.kt);
 * the checkout's payment types and pickup dates, the delivery cost (`/v1/delivery/cost`, from the
 * couriers of `v1/delivery/cost.json`), and a signed-in client's new order (`POST /v7/orders`,
 * kept in the orders list, where only that client sees it), follow Orders.kt; the orders counter and
 * cancelling, removing, rating a placed order or resending a certificate, OrderActions.kt.
 * `/v1/orders/items` lists the items of the orders the client sees, and `/v2/items/detail` takes a
 * sent `uuid` only without `item_id` or `code`; a `group_code` selects by the ids of that group and its subgroups (Items.kt). Every item answered carries the limit of its
 * record, and a `richcontent_url` given from the root names a page of `pages/` on this server (Items.kt);
 * `/pages/<file>` answers that HTML file.
 * The update check, the city around a location, telemetry, the advert banner, the notifications'
 * read marks and delivery receipts and the stories seen follow StartJobs.kt.
 * A path with no file answers 404.
 *
 * It also stands in for the sign-in service behind the server's auth and client endpoints
 * (`/v1/auth/register`, `/v1/auth/resend`, `/v1/auth/confirm`, `/v1/clients`), which sends its
 * codes by SMS and can't be had: a phone step issues a session and the code [SIGN_IN_CODE] (no SMS
 * goes out), the code step answers a new auth token for that code only (another code is refused
 * with its reason), and `clients` answers, for a token it issued, the
 * client of `v1/clients/<the phone's digits>.json`, else of `v1/clients.json`, with the signed-in phone
 * (401 without one); a PUT there keeps the fields it sends for the next GET.
 * `/v1/delivery/address` keeps the signed-in client's delivery addresses (PUT stores, GET lists).
 * `/v1/reminders` keeps the signed-in client's item reminders (started from `v1/reminders.json`):
 * GET lists them, PUT stores the one it sends, DELETE removes the one whose id it sends (401 without
 * a sign-in); `/v1/reminders/schedule`, `take` and `delay` follow ReminderSchedule.kt. `/v5/items/search`
 * answers from `v4/items.json`; `/v3/categories/search/fast` the groups of `v2/groups.json` whose name holds `query`. `/v1/notifications` marks checked the meta's filters whose keys `filter_keys` sends.
 * A client's favourite items, the reviews written (`total` counts the item's) and the description
 * suggestions follow ItemCard.kt.
 */
class ReplacementServer(private val dataDir: File, port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val files = HashMap<String, JsonObject>()

    /** The sign-in stand-in's state: code per phone awaiting it, phone per session and per token, client per token. */
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    private val clients = HashMap<String, JsonObject>()
    private val reminders = HashMap<String, JsonArray>()
    private val schedule = ReminderSchedule()
    private val addresses = HashMap<String, JsonArray>()

    /** Sign-out, account removal, e-mail confirmation, appeals and the FAQ's questions (Account.kt). */
    private val account = Account(tokens, clients, SIGN_IN_CODE)
    /** The start's and the main screen's answers (StartJobs.kt). */
    val startJobs = StartJobs(files)

    /**
     * The item records the server holds: those of `v2/cart/check.json`, then each other item of `v2/items/detail.json`.
     * Each item of the data takes its record's `limit_value` (Items.kt).
     */
    private val records = JsonArray()

    /** The checkout: payment types, pickup dates and the orders placed (Orders.kt). */
    private val orders: Orders

    /** The item card's favourites, reviews and description suggestions (ItemCard.kt). */
    private val itemCard = ItemCard(files, ::select)
    /** Favourite stores, bonus cards and the payment form (Payments.kt). */
    private val payments by lazy { Payments(files["/v1/cards/real"] ?: JsonObject().apply { add("list", JsonArray()) }) }
    /** Counter, removal, cancellation, certificate resend and rating of placed orders (OrderActions.kt). */
    private val orderActions: OrderActions

    /** The arrival notices asked for (`PUT /v1/items/notice`), as sent; the answer is the stored list's. */
    val notices = JsonArray()
    /** The file parts of the last `POST /v1/appeal`: each one's file name and size (its Content-Length). */
    var appealFiles = listOf<Pair<String, Int>>()

    /** The support chat's server, under /chat/ (Chat.kt). */
    private val chat = Chat()

    /** The base URL the app's setting takes: ApiService's relative paths resolve under /v1/. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/v1/"

    /** The address the SBP SDK's setting (pz.sbpUrl) takes for its dictionaries (Payments.kt). */
    val sbpUrl: String
        get() = "http://127.0.0.1:${server.address.port}/proxyapp/"

    init {
        dataDir.walkTopDown().filter { it.isFile && it.name.endsWith(".json") }.forEach {
            val key = "/" + it.relativeTo(dataDir).path.replace(File.separatorChar, '/').removeSuffix(".json")
            files[key] = JsonParser.parseString(it.readText()).asJsonObject
        }
        val reserveDays = files["/v1/parameters"]?.getAsJsonArray("list")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("key").asString == "ORDER_RESERVATIONS_DAYS" }?.get("value")?.asString?.toIntOrNull() ?: 0
        files["/v2/cart/check"]!!.getAsJsonArray("items").forEach { records.add(it) }
        files["/v2/items/detail"]!!.getAsJsonArray("list").filter { item -> records.none { it.asJsonObject["id"] == item.asJsonObject["id"] } }.forEach { records.add(it) }
        files.values.forEach { fillItems(it, records, "http://127.0.0.1:${server.address.port}") }
        orders = Orders(files["/v9/orders/check"]!!, records,
            files["/v9/orders/check/pay-types"]!!, files["/v7/orders"]!!, reserveDays)
        orders.formAddress = "http://127.0.0.1:${server.address.port}/v1/payment/form?order="
        orderActions = OrderActions(files["/v7/orders"]!!, files.remove("/v1/orders/rate")!!)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): ReplacementServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        if (path.startsWith("/chat/")) return send(exchange, chat.handle(exchange.requestMethod, path.removePrefix("/chat/"), (if (exchange.requestMethod == "GET") exchange.requestURI.rawQuery else exchange.requestBody.readBytes().toString(Charsets.UTF_8)).orEmpty()))
        if (path.startsWith("/pages/")) return page(exchange, File(dataDir, path.removePrefix("/")))
        var params = groupCodeIds(requestData(exchange), files["/v2/groups"]!!.getAsJsonArray("list"))
        when (path) {
            "/v2/items/detail" -> params = itemIdentifiers(params)
            "/v1/orders/items" -> return send(exchange, 200, JsonObject().apply {
                add("list", select(orderedItems(ownOrders(files["/v7/orders"]!!, exchange), files["/v2/items/detail"]!!.getAsJsonArray("list")), params))
            }.toString())
            "/v1/auth/register", "/v1/auth/resend", "/v1/auth/confirm" -> return signIn(exchange, path, params)
            "/v1/clients" -> return client(exchange, params)
            "/v1/reminders" -> return reminders(exchange, params)
            "/v1/reminders/schedule", "/v1/reminders/take", "/v1/reminders/delay" -> return reminderSchedule(exchange, path, params)
            "/v5/items/search" -> return send(exchange, 200, itemsSearch(params).toString())
            "/v3/categories/search/fast" -> return send(exchange, 200, JsonObject().apply { add("list", select(files["/v2/groups"]!!.getAsJsonArray("list"), params)) }.toString())
            "/v1/delivery/address" -> return deliveryAddresses(exchange, params)
            "/v2/cart/check" -> return send(exchange, 200, cartCheck(files[path]!!, records, params).toString())
            "/v9/orders/check" -> return send(exchange, 200, orderCheck(files[path]!!, records, params, payments.favoriteStoreIds(tokens[authToken(exchange)]),
                tokens[authToken(exchange)]?.let { signedInClient(exchange) }?.get("bonuses")?.asDouble ?: 0.0).toString())
            "/v9/orders/check/pay-types" -> return send(exchange, orders.payTypes(params))
            "/v1/orders/pickupdates" -> return send(exchange, orders.pickupDates(params))
            "/v1/delivery/cost" -> return send(exchange, orders.deliveryCost(files[path]!!, params, tokens[authToken(exchange)]))
            "/v3/items/favorites", "/v4/items/favorites" -> return send(exchange, itemCard.favorites(path, exchange.requestMethod, params, tokens[authToken(exchange)]))
            "/v1/items/notice" -> if (exchange.requestMethod == "PUT") notices.add(params)
            "/v1/items/feedback/description" -> return send(exchange, itemCard.addDescription(params))
            "/v1/items/feedback" -> if (exchange.requestMethod == "POST") return send(exchange, itemCard.addReview(params, clientName(exchange) ?: return))
            "/v1/auth/logout" -> return send(exchange, account.signOut(authToken(exchange), false))
            "/v1/clients/remove" -> return send(exchange, account.signOut(authToken(exchange), true))
            "/v1/clients/email/validate" -> return send(exchange, account.validateEmail(authToken(exchange), params))
            "/v1/clients/email/validate/confirm" -> return send(exchange, account.confirmEmail(authToken(exchange), params))
            "/v1/appeal" -> return send(exchange, account.appeal(authToken(exchange), params))
            "/v1/questions" -> if (exchange.requestMethod == "POST") return send(exchange, account.question(params))
            "/v1/stores/favorites" -> return send(exchange, payments.favoriteStores(exchange.requestMethod, signedInPhone(exchange) ?: return, params))
            "/v1/cards/virtual", "/v1/cards/real", "/v1/cards/block" -> return send(exchange, payments.card(path, signedInClient(exchange) ?: return, params))
            "/v1/payment/form" -> return payments.form(exchange)
            "/proxyapp/c2bmembers.json" -> return payments.bankDictionary(exchange, files["/proxyapp/c2bmembers"]!!)
            "/v7/orders" -> if (!params.has("is_certificate")) params.addProperty("is_certificate", false)
            "/v1/orders/counter" -> return send(exchange, orderActions.counter(params, signedInPhone(exchange) ?: return))
            "/v7/orders/remove" -> return send(exchange, orderActions.remove(params, signedInPhone(exchange) ?: return))
            "/v7/orders/cancel" -> return send(exchange, orderActions.cancel(params, signedInPhone(exchange) ?: return))
            "/v7/orders/cert/resend" -> return send(exchange, orderActions.resendCertificate(params, signedInPhone(exchange) ?: return))
            "/v1/orders/rate" -> return send(exchange, orderActions.rate(exchange.requestMethod, params, signedInPhone(exchange) ?: return))
            "/v1/app/update" -> return send(exchange, startJobs.appUpdate(exchange.requestHeaders.getFirst("build_number")))
            "/v1/cities/locate" -> return send(exchange, startJobs.locateCity(params))
            "/v1/auth/telemetry" -> return send(exchange, startJobs.putTelemetry(params))
            "/v1/advertising/banner" -> return send(exchange, startJobs.advertBanner(params))
            "/v1/notifications/update" -> return send(exchange, startJobs.updateNotifications(params))
            "/v1/notifications/count" -> return send(exchange, startJobs.notificationsCount())
            "/v1/notifications/delivered" -> return send(exchange, startJobs.notificationDelivered(params))
            "/v2/stories/view" -> return send(exchange, startJobs.storyViewed(params))
        }
        if (path == "/v7/orders" && exchange.requestMethod == "POST") {
            val phone = signedInPhone(exchange) ?: return
            return send(exchange, orders.create(params, phone, signedInClient(exchange)!!))
        }
        val stored = files[path]?.let { if (path == "/v7/orders") ownOrders(it, exchange) else it }
        if (path.endsWith("/detail") && stored?.has("list") != false) {
            val base = path.removeSuffix("/detail")
            val source = stored ?: files[base]?.let { if (base == "/v7/orders") ownOrders(it, exchange) else it }
                ?: files.entries.firstOrNull { unversioned(it.key) == unversioned(base) }?.value
            val found = source?.get("list")?.takeIf { it.isJsonArray }?.let { select(it.asJsonArray, named(params, source)).firstOrNull() }
            send(exchange, if (found == null) 404 else 200, found?.toString() ?: """{"message":"not found"}""")
            return
        }
        if (stored == null) {
            send(exchange, 404, """{"message":"not found"}""")
            return
        }
        // A new object over the stored values: only the list is replaced, so nothing is copied.
        val listName = stored.entrySet().firstOrNull { it.value.isJsonArray }?.key
        val answer = JsonObject()
        for ((name, value) in stored.entrySet()) {
            if (name != "param_fields") answer.add(name, if (name == listName) select(value.asJsonArray, named(params, stored)) else value)
        }
        if (path == "/v1/notifications") checkFilters(answer, params)
        if (path == "/v1/items/feedback") answer.addProperty("total", answer.getAsJsonArray("list").size())
        send(exchange, 200, answer.toString())
    }

    /** An HTML page of the data's `pages/` folder (an item's rich description), else 404. */
    private fun page(exchange: HttpExchange, file: File) {
        if (!file.isFile) return send(exchange, 404, """{"message":"not found"}""")
        send(exchange, 200, file.readText(), "text/html")
    }

    /** The notifications' filters come back checked for the keys the request sent (a copy: the stored meta stays). */
    private fun checkFilters(answer: JsonObject, params: JsonObject) {
        val keys = params.get("filter_keys")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val meta = answer.get("meta")?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: return
        meta.get("filters")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { filter ->
            filter.asJsonObject.addProperty("checked", filter.asJsonObject.text("key") in keys)
        }
        answer.add("meta", meta)
    }

    /**
     * The signed-in client's item reminders: GET lists them; PUT stores the reminder it sends, with
     * a new id when it has none, else in place of the one with its id; DELETE removes the one with
     * the id it sends.
     */
    private fun reminders(exchange: HttpExchange, params: JsonObject) {
        val phone = tokens[authToken(exchange)]
        val stored = files["/v1/reminders"]
        if (phone == null || stored == null) {
            send(exchange, 401, """{"message":"Требуется вход"}""")
            return
        }
        val list = reminders.getOrPut(phone) { stored.getAsJsonArray("list").deepCopy() }
        val id = params.number("id")
        val index = if (id == null) -1 else list.indexOfFirst { it.asJsonObject.number("id") == id }
        when (exchange.requestMethod) {
            "PUT" -> {
                val reminder = params.deepCopy()
                if (id == null) reminder.addProperty("id", (list.maxOfOrNull { it.asJsonObject.number("id") ?: 0L } ?: 0L) + 1)
                if (!reminder.has("is_active")) reminder.addProperty("is_active", true)
                if (index >= 0) list.set(index, reminder) else list.add(reminder)
            }
            "DELETE" -> if (index >= 0) list.remove(index)
            else -> return send(exchange, 200, JsonObject().apply { add("list", list) }.toString())
        }
        send(exchange, 200, "{}")
    }

    /** The signed-in client's dose schedule and dose actions, from the client's kept reminders (ReminderSchedule.kt). */
    private fun reminderSchedule(exchange: HttpExchange, path: String, params: JsonObject) {
        val phone = signedInPhone(exchange) ?: return
        val list = reminders.getOrPut(phone) { files["/v1/reminders"]!!.getAsJsonArray("list").deepCopy() }
        send(exchange, schedule.answer(phone, list, path, params))
    }

    /** The item search (`/v5/items/search`): the items of `v4/items.json` whose name holds `query`, under the list rules. */
    private fun itemsSearch(params: JsonObject): JsonObject {
        val stored = files["/v4/items"]!!
        return JsonObject().apply { for ((name, value) in stored.entrySet()) add(name, if (name == "list") select(value.asJsonArray, params) else value) }
    }

    /**
     * The signed-in client's delivery addresses: PUT stores each address of the `list` it sends, in
     * place of the one at the same point and text, with the next version; GET lists them under the
     * list rules (401 without a sign-in).
     */
    private fun deliveryAddresses(exchange: HttpExchange, params: JsonObject) {
        val phone = signedInPhone(exchange) ?: return
        val list = addresses.getOrPut(phone) { JsonArray() }
        if (exchange.requestMethod != "PUT") {
            return send(exchange, 200, JsonObject().apply { add("list", select(list, params)) }.toString())
        }
        for (sent in params.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject.deepCopy() }.orEmpty()) {
            val same = listOf("latitude", "longitude", "address_text")
            val index = list.indexOfFirst { stored -> same.all { stored.asJsonObject.text(it) == sent.text(it) } }
            sent.addProperty("version", (list.maxOfOrNull { it.asJsonObject.number("version") ?: 0L } ?: 0L) + 1)
            if (index >= 0) list.set(index, sent) else list.add(sent)
        }
        send(exchange, 200, "{}")
    }

    /**
     * The sign-in steps: register (a phone) and resend (a session) answer the phone step's
     * AuthResponse and issue [SIGN_IN_CODE] for the phone; confirm (login, code) answers a new token
     * for the code issued to that login, and refuses any other code with its reason.
     */
    private fun signIn(exchange: HttpExchange, path: String, params: JsonObject) {
        if (path == "/v1/auth/confirm") {
            val login = params.text("login")
            if (login == null || codes[login] == null || codes[login] != params.text("code")) {
                return send(exchange, refusal("Неверный код подтверждения"))
            }
            codes.remove(login)
            val token = UUID.randomUUID().toString()
            tokens[token] = login
            send(exchange, 200, JsonObject().apply { addProperty("auth_token", token); addProperty("has_profile", true) }.toString())
            return
        }
        // The confirm screen's resend sends the phone it was given as the session.
        val phone = if (path == "/v1/auth/register") params.text("phone") else params.text("session")?.let { sessions[it] ?: it }
        if (phone.isNullOrEmpty()) {
            send(exchange, 400, """{"message":"Неверный номер телефона"}""")
            return
        }
        val session = UUID.randomUUID().toString()
        sessions[session] = phone
        codes[phone] = SIGN_IN_CODE
        send(exchange, 200, JsonObject().apply {
            addProperty("session", session)
            addProperty("expire", System.currentTimeMillis() / 1000 + 300)
            addProperty("phone", phone)
            addProperty("next_try", 60)
            addProperty("type_register", "sms")
        }.toString())
    }

    /**
     * The signed-in client (GET) or its saved fields (PUT), for a token the sign-in issued:
     * v1/clients/<the phone's digits>.json when there is one, else v1/clients.json.
     */
    private fun client(exchange: HttpExchange, params: JsonObject) {
        val token = authToken(exchange)
        val phone = tokens[token]
        val stored = phone?.let { files["/v1/clients/" + it.filter(Char::isDigit)] } ?: files["/v1/clients"]
        if (phone == null || stored == null) {
            send(exchange, 401, """{"message":"Требуется вход"}""")
            return
        }
        val client = clients.getOrPut(token) { stored.deepCopy().apply { addProperty("phone", phone) } }
        if (exchange.requestMethod == "PUT") {
            for ((name, value) in params.entrySet()) client.add(name, value)
        }
        send(exchange, 200, client.toString())
    }

    /**
     * The orders list as the signed-in client sees it: an order placed through the server (Orders.kt)
     * belongs to the phone that placed it, and only that client lists it; the data file's orders have no owner.
     */
    private fun ownOrders(stored: JsonObject, exchange: HttpExchange): JsonObject {
        val phone = tokens[authToken(exchange)]
        val list = JsonArray()
        stored.getAsJsonArray("list").filter { !it.asJsonObject.has("phone") || it.asJsonObject.text("phone") == phone }.forEach { list.add(it) }
        return JsonObject().apply { for ((name, value) in stored.entrySet()) add(name, if (name == "list") list else value) }
    }

    /** The signed-in client, as `clients` answers it (its fields kept for the next read); without a sign-in, answers 401 and gives null. */
    private fun signedInClient(exchange: HttpExchange): JsonObject? {
        val phone = signedInPhone(exchange) ?: return null
        val stored = files["/v1/clients/" + phone.filter(Char::isDigit)] ?: files["/v1/clients"]!!
        return clients.getOrPut(authToken(exchange)) { stored.deepCopy().apply { addProperty("phone", phone) } }
    }

    /** The phone the request's token signed in; without one, answers 401 and gives null. */
    private fun signedInPhone(exchange: HttpExchange): String? =
        tokens[authToken(exchange)] ?: run { send(exchange, 401, """{"message":"Требуется вход"}"""); null }

    /** The signed-in client's name (its kept profile, else its file's), else its phone; without a sign-in, answers 401 and gives null. */
    private fun clientName(exchange: HttpExchange): String? = signedInPhone(exchange)?.let { phone ->
        (clients[authToken(exchange)] ?: files["/v1/clients/" + phone.filter(Char::isDigit)] ?: files["/v1/clients"])?.text("name") ?: phone
    }

    /** The auth token the request carries: the app's converter writes it in JSON quotes, its interceptor bare. */
    private fun authToken(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("auth_token").orEmpty().removeSurrounding("\"")

    private fun send(exchange: HttpExchange, answer: Pair<Int, JsonObject>) = send(exchange, answer.first, answer.second.toString())

    private fun requestData(exchange: HttpExchange): JsonObject {
        val form = if (exchange.requestMethod == "GET") {
            exchange.requestURI.rawQuery
        } else {
            exchange.requestBody.readBytes().toString(Charsets.UTF_8).also { body -> if (exchange.requestURI.path == "/v1/appeal")
                appealFiles = Regex("filename=\"([^\"]*)\"(?:.*\r\n)*?Content-Length: (\\d+)").findAll(body).map { it.groupValues[1] to it.groupValues[2].toInt() }.toList() }
        }
        val data = multipartData(exchange.requestHeaders.getFirst("Content-Type"), form.orEmpty()) ?: form.orEmpty().split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == "data" }
            ?.let { URLDecoder.decode(it[1], "UTF-8") }
        val parsed = data?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        return if (parsed != null && parsed.isJsonObject) parsed.asJsonObject else JsonObject()
    }

    private fun unversioned(path: String) = path.substringAfter('/').substringAfter('/')

    /** The parameters under the field names the file's `param_fields` gives them. */
    private fun named(params: JsonObject, stored: JsonObject): JsonObject {
        val fields = stored.get("param_fields")?.takeIf { it.isJsonObject }?.asJsonObject ?: return params
        val renamed = JsonObject()
        for ((name, value) in params.entrySet()) renamed.add(fields.text(name) ?: name, value)
        return renamed
    }

    private fun select(list: JsonArray, params: JsonObject): JsonArray {
        val minVersion = params.number("min_version")
        val maxVersion = params.number("max_version")
        val query = params.text("query")?.lowercase()
        val filters = params.get("filters")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val prices = params.get("prices")?.takeIf { it.isJsonObject }?.asJsonObject
        val stocked = if (params.bool("is_favorite_store")) favoriteStoresStock(params) else null
        val selected = list.map { it.asJsonObject }.filter { item ->
            val version = item.number("version")
            val price = item.get("price")?.takeIf { it.isJsonPrimitive }?.asDouble
            params.entrySet().all { (name, value) -> name in PAGING || !item.has(name) || sameValue(item[name], value) } &&
                (version == null || (minVersion == null || version > minVersion) && (maxVersion == null || version <= maxVersion)) &&
                (query == null || (item.text("name") ?: item.text("address"))?.lowercase()?.contains(query) != false) &&
                filters.all { filter -> item.get(filter.text("key") ?: "")?.let { sameValue(it, filter["data"] ?: JsonArray()) } != false } &&
                (price == null || prices == null || price >= (prices.decimal("min_price") ?: price) && price <= (prices.decimal("max_price") ?: price)) &&
                (stocked == null || item.number("id") in stocked)
        }.toMutableList()
        val sort = params.get("sorts")?.takeIf { it.isJsonObject }?.asJsonObject?.text("key").orEmpty()
        if (sort.isNotEmpty()) {
            val field = sort.removePrefix("-")
            selected.sortWith(compareBy<JsonObject> { it.decimal(field) }.thenBy { it.text(field) })
            if (sort.startsWith("-")) selected.reverse()
        }
        val count = params.number("count")?.toInt() ?: selected.size
        val page = params.number("page")?.toInt() ?: 1
        val result = JsonArray()
        selected.drop((page - 1).coerceAtLeast(0) * count).take(count).forEach { result.add(it) }
        return result
    }

    /** The ids of the items that a store of the sent `favorite_stores` has in stock. */
    private fun favoriteStoresStock(params: JsonObject): Set<Long> {
        val stores = params.get("favorite_stores")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
        return files["/v9/orders/check"]!!.getAsJsonArray("stores").map { it.asJsonObject }
            .filter { it.getAsJsonObject("store").get("id").asLong in stores }
            .flatMap { place -> place.getAsJsonObject("stock").entrySet().filter { it.value.asInt > 0 }.map { it.key.toLong() } }.toSet()
    }

    /** Whether the values share one (a value stands for the array of itself). */
    private fun sameValue(stored: JsonElement, sent: JsonElement): Boolean {
        fun values(element: JsonElement) =
            (if (element.isJsonArray) element.asJsonArray.toList() else listOf(element)).filter { it.isJsonPrimitive }.map { it.asString }
        return values(stored).any { it in values(sent) }
    }

    companion object {
        init {
            // The app's HTTP client reuses a connection idle for up to five minutes; the JDK's server closes one
            // idle for 30 s, and a request sent on it as it closes fails. The server keeps idle connections as long.
            System.setProperty("sun.net.httpserver.idleInterval", "300")
        }

        private val PAGING = setOf("min_version", "max_version", "count", "direction", "page", "query", "filters", "prices", "sorts")

        /** The code the sign-in stand-in issues for every phone (it sends no SMS). */
        const val SIGN_IN_CODE = "1234"
    }

    private fun send(exchange: HttpExchange, code: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
