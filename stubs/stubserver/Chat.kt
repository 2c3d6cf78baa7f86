package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLDecoder

/**
 * The replacement of the support chat's server, under /chat/ on [ReplacementServer] (the chat SDK's
 * client, core/ServiceLocator, resolves its ok.ChatApi paths there). It keeps the chat users, their
 * conversations and each conversation's parts (messages):
 * - `POST connect` (api_key) makes a new anonymous user and answers the app with it;
 * - `POST users/app_auth` (user_id, hash) answers the user of that id, made on its first sign-in;
 * - `POST users/{user}/startconversation` (body) opens a conversation of that user with the body as its first part;
 * - `GET conversations/{id}` answers the conversation: its parts' count and its last part;
 * - `GET conversations/{id}/parts` (paginate_position) answers its parts, newest first, [PAGE] at a time
 *   (older than the position's part when given; meta.next_after names the part the next page starts after);
 * - `POST conversations/{id}/reply` (body, from_user, random_id) adds a part, so the next read shows it.
 * Each answers a pair of status and body ({"meta":{"status", "error"}, "data"}).
 */
class Chat {
    private class Conversation(val id: String, val user: String, val created: Long) {
        val parts = ArrayList<JsonObject>()
    }

    private val users = LinkedHashMap<String, JsonObject>()
    private val conversations = LinkedHashMap<String, Conversation>()
    private var lastId = 0L

    @Synchronized
    fun handle(method: String, path: String, form: String): Pair<Int, JsonObject> {
        val params = form.split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val segments = path.trim('/').split('/')
        return when {
            method == "POST" && path == "connect" -> connect(params["api_key"])
            method == "POST" && path == "users/app_auth" -> authenticate(params["user_id"])
            method == "POST" && segments.size == 3 && segments[0] == "users" && segments[2] == "startconversation" ->
                start(segments[1], params["body"])
            segments[0] == "conversations" && segments.size >= 2 -> {
                val conversation = conversations[segments[1]] ?: return answer(404, "conversation not found", null)
                when (segments.getOrNull(2)) {
                    null -> answer(200, null, describe(conversation))
                    "parts" -> parts(conversation, params["paginate_position"])
                    "reply" -> if (method == "POST") reply(conversation, params) else answer(405, "POST only", null)
                    else -> answer(404, "not found", null)
                }
            }
            else -> answer(404, "not found", null)
        }
    }

    private fun connect(apiKey: String?): Pair<Int, JsonObject> {
        if (apiKey.isNullOrEmpty()) return answer(403, "api_key is required", null)
        val app = JsonObject().apply {
            addProperty("id", apiKey)
            addProperty("blocked", false)
        }
        return answer(200, null, JsonObject().apply {
            add("app", app)
            add("user", newUser("anonymous_" + nextId()))
        })
    }

    private fun authenticate(userId: String?): Pair<Int, JsonObject> {
        if (userId.isNullOrEmpty()) return answer(403, "user_id is required", null)
        val user = users.values.firstOrNull { it.get("user_id")?.asString == userId } ?: newUser("user_" + nextId()).also {
            it.addProperty("user_id", userId)
        }
        return answer(200, null, JsonObject().apply {
            add("user", user)
            addProperty("auth_token", "chat-" + user.get("id").asString)
        })
    }

    private fun start(userId: String, body: String?): Pair<Int, JsonObject> {
        val user = users[userId] ?: return answer(404, "user not found", null)
        if (body.isNullOrBlank()) return answer(400, "body is required", null)
        val conversation = Conversation(nextId().toString(), userId, now())
        conversations[conversation.id] = conversation
        user.addProperty("has_conversations", true)
        addPart(conversation, body, conversation.id)
        return answer(200, null, JsonObject().apply { addProperty("conversation", conversation.id) })
    }

    private fun reply(conversation: Conversation, params: Map<String, String>): Pair<Int, JsonObject> {
        val body = params["body"]
        if (body.isNullOrBlank()) return answer(400, "body is required", null)
        if (params["from_user"] != "true") return answer(403, "only the user replies here", null)
        addPart(conversation, body, params["random_id"] ?: "")
        return answer(200, null, null)
    }

    private fun parts(conversation: Conversation, position: String?): Pair<Int, JsonObject> {
        val newestFirst = conversation.parts.asReversed()
        val from = if (position.isNullOrEmpty()) 0 else newestFirst.indexOfFirst { it.get("id").asString == position } + 1
        val page = newestFirst.drop(from).take(PAGE)
        val data = JsonArray().apply { page.forEach { add(it) } }
        val nextAfter = if (from + page.size < newestFirst.size) page.last().get("id").asString else null
        return answer(200, null, data).also { (_, body) -> nextAfter?.let { body.getAsJsonObject("meta").addProperty("next_after", it) } }
    }

    private fun describe(conversation: Conversation) = JsonObject().apply {
        addProperty("id", conversation.id)
        addProperty("created", conversation.created.toString())
        addProperty("read", true)
        addProperty("closed", false)
        addProperty("type", "user_conversation")
        addProperty("parts_count", conversation.parts.size)
        addProperty("unread_parts_count", 0)
        addProperty("user_unread_count", 0)
        conversation.parts.lastOrNull()?.let {
            addProperty("last_update", it.get("created").asString)
            add("part_last", it)
        }
    }

    private fun addPart(conversation: Conversation, body: String, randomId: String) {
        val created = maxOf(now(), (conversation.parts.lastOrNull()?.get("created")?.asLong ?: 0L) + 1)
        conversation.parts.add(JsonObject().apply {
            addProperty("id", nextId().toString())
            addProperty("body", body)
            addProperty("random_id", randomId)
            addProperty("conversation", conversation.id)
            addProperty("created", created)
            addProperty("type", "reply_user")
            addProperty("direction", "u2a")
            addProperty("sent_via", "sdk_android")
            addProperty("read", true)
            add("from", JsonObject().apply {
                addProperty("id", conversation.user)
                addProperty("type", "user")
            })
        })
    }

    private fun newUser(id: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("has_conversations", false)
        addProperty("banned", false)
        users[id] = this
    }

    private fun nextId(): Long = maxOf(lastId + 1, System.currentTimeMillis()).also { lastId = it }

    private fun now() = System.currentTimeMillis() / 1000

    private fun answer(status: Int, error: String?, data: com.google.gson.JsonElement?): Pair<Int, JsonObject> =
        status to JsonObject().apply {
            add("meta", JsonObject().apply {
                addProperty("status", status)
                error?.let { addProperty("error", it) }
            })
            data?.let { add("data", it) }
        }

    companion object {
        /** Parts per page of a conversation's parts. */
        const val PAGE = 20
    }
}
