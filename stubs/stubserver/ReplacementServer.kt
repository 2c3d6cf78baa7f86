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

/**
 * Replacement for the app's server (com.cyroren.pz.api.ApiService), which can't be had.
 *
 * It listens on this machine only and keeps its data in memory, loaded from the JSON files under
 * [dataDir]: the path of a request names its file (`/v1/cities` -> `v1/cities.json`,
 * `/v2/banners` -> `v2/banners.json`). Each file holds the whole answer; its first array is the
 * list that is filtered by what the app sends in the JSON `data` parameter (query for GET, form
 * field otherwise; RequestInterceptor builds it):
 * - a parameter named like a field of the list's elements keeps the elements with that value;
 * - min_version / max_version bound the elements' `version`;
 * - count caps the list.
 * A path with no file answers 404.
 */
class ReplacementServer(private val dataDir: File, port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val files = HashMap<String, JsonObject>()

    /** The base URL the app's setting takes: ApiService's relative paths resolve under /v1/. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/v1/"

    init {
        dataDir.walkTopDown().filter { it.isFile && it.name.endsWith(".json") }.forEach {
            val key = "/" + it.relativeTo(dataDir).path.replace(File.separatorChar, '/').removeSuffix(".json")
            files[key] = JsonParser.parseString(it.readText()).asJsonObject
        }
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
        val stored = files[exchange.requestURI.path.trimEnd('/')]
        if (stored == null) {
            send(exchange, 404, """{"message":"not found"}""")
            return
        }
        val params = requestData(exchange)
        // A new object over the stored values: only the list is replaced, so nothing is copied.
        val listName = stored.entrySet().firstOrNull { it.value.isJsonArray }?.key
        val answer = JsonObject()
        for ((name, value) in stored.entrySet()) {
            answer.add(name, if (name == listName) select(value.asJsonArray, params) else value)
        }
        send(exchange, 200, answer.toString())
    }

    private fun requestData(exchange: HttpExchange): JsonObject {
        val form = if (exchange.requestMethod == "GET") {
            exchange.requestURI.rawQuery
        } else {
            exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        }
        val data = form.orEmpty().split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == "data" }
            ?.let { URLDecoder.decode(it[1], "UTF-8") }
        val parsed = data?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        return if (parsed != null && parsed.isJsonObject) parsed.asJsonObject else JsonObject()
    }

    private fun select(list: JsonArray, params: JsonObject): JsonArray {
        val minVersion = params.number("min_version")
        val maxVersion = params.number("max_version")
        val count = params.number("count")?.toInt()
        val result = JsonArray()
        for (element in list) {
            if (count != null && result.size() >= count) break
            val item = element.asJsonObject
            val matches = params.entrySet().all { (name, value) ->
                name in PAGING || !item.has(name) || sameValue(item[name], value)
            }
            val version = item.number("version")
            val inRange = version == null ||
                (minVersion == null || version > minVersion) && (maxVersion == null || version <= maxVersion)
            if (matches && inRange) result.add(item)
        }
        return result
    }

    private fun sameValue(stored: JsonElement, sent: JsonElement): Boolean =
        stored.isJsonPrimitive && sent.isJsonPrimitive && stored.asString == sent.asString

    private fun JsonObject.number(name: String): Long? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()

    private companion object {
        val PAGING = setOf("min_version", "max_version", "count", "direction")
    }

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
