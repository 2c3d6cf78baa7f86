package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/**
 * The replacement server's account steps, for [ReplacementServer], which hands in its sign-in state:
 * [tokens] (phone per auth token) and [clients] (the client each token reads and writes).
 * - `PUT /v1/auth/logout` and `PUT /v1/clients/remove` end the token's sign-in (its client is no
 *   longer answered: 401); remove ends every sign-in of the phone and forgets its saved fields and appeals.
 * - `PUT /v1/clients/email/validate` (email) issues a session and [code] for that address (the
 *   server mails it; the mail service can't be had, so no mail goes out) and answers the
 *   EmailValidateResponse; `PUT /v1/clients/email/validate/confirm` (session, code) makes the address
 *   the client's confirmed e-mail, or refuses another code.
 * - `POST /v1/appeal` keeps the signed-in client's appeal (uuid, type_id, message); an appeal
 *   without a type or a message is refused.
 * - `POST /v1/questions` keeps the FAQ form's question (uuid, title, question, name, phone, email).
 * Each answers a pair of status and body; a refusal gives its reason in the form the app reads (Json.kt).
 */
class Account(
    private val tokens: MutableMap<String, String>,
    private val clients: MutableMap<String, JsonObject>,
    private val code: String,
) {
    private class EmailCheck(val token: String, val email: String)

    private val emailChecks = HashMap<String, EmailCheck>()
    private val appeals = HashMap<String, JsonArray>()
    private val questions = JsonArray()

    fun signOut(token: String, remove: Boolean): Pair<Int, JsonObject> {
        val phone = tokens.remove(token) ?: return signInNeeded()
        clients.remove(token)
        if (remove) {
            appeals.remove(phone)
            tokens.filterValues { it == phone }.keys.forEach { tokens.remove(it); clients.remove(it) }
        }
        return 200 to JsonObject()
    }

    fun validateEmail(token: String, params: JsonObject): Pair<Int, JsonObject> {
        tokens[token] ?: return signInNeeded()
        val email = params.get("email")?.takeIf { it.isJsonPrimitive }?.asString
        if (email.isNullOrBlank() || '@' !in email) return 400 to message("Неверный адрес электронной почты")
        val session = UUID.randomUUID().toString()
        emailChecks[session] = EmailCheck(token, email)
        return 200 to JsonObject().apply {
            addProperty("session", session)
            addProperty("expire", System.currentTimeMillis() / 1000 + 300)
            addProperty("email", email)
            addProperty("next_try", 60)
        }
    }

    fun confirmEmail(token: String, params: JsonObject): Pair<Int, JsonObject> {
        tokens[token] ?: return signInNeeded()
        val session = params.get("session")?.takeIf { it.isJsonPrimitive }?.asString
        val check = emailChecks[session]
        if (check == null || check.token != token || params.get("code")?.takeIf { it.isJsonPrimitive }?.asString != code) {
            return refusal("Неверный код подтверждения")
        }
        emailChecks.remove(session)
        clients[token]?.apply {
            addProperty("email", check.email)
            addProperty("email_confirmed", true)
        }
        return 200 to JsonObject()
    }

    fun appeal(token: String, params: JsonObject): Pair<Int, JsonObject> {
        val phone = tokens[token] ?: return signInNeeded()
        val message = params.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        if (params.get("type_id") == null || message.isNullOrBlank()) return refusal("Опишите обращение")
        appeals.getOrPut(phone) { JsonArray() }.add(params.deepCopy())
        return 200 to JsonObject()
    }

    fun question(params: JsonObject): Pair<Int, JsonObject> {
        questions.add(params.deepCopy())
        return 200 to JsonObject()
    }

    private fun signInNeeded() = 401 to message("Требуется вход")
}

/** The `data` part of a multipart/form-data [body] (the app's converter writes it as JSON), or null. */
fun multipartData(contentType: String?, body: String): String? {
    val boundary = contentType?.takeIf { it.startsWith("multipart/") }?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return null
    return body.split("--$boundary").firstOrNull { it.contains("name=\"data\"") }
        ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")
}
