package stubserver

import com.google.gson.JsonObject

/*
 * Part of the replacement server (stubs/stubserver): the readers of a request's or a record's
 * fields and the refusal answer that its handlers share.
 */

internal fun JsonObject.text(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.long(name: String): Long? = text(name)?.toDoubleOrNull()?.toLong()

internal fun JsonObject.number(name: String): Long? = text(name)?.toLongOrNull()

internal fun JsonObject.decimal(name: String): Double? = text(name)?.toDoubleOrNull()

internal fun JsonObject.bool(name: String): Boolean =
    get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

/** A body that carries only [text] as its `message`, the form in which the app reads the server's reason. */
internal fun message(text: String) = JsonObject().apply { addProperty("message", text) }

/** A refusal: 500 with the reason as its `message`. */
internal fun refusal(reason: String) = 500 to message(reason)
