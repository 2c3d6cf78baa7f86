/*
 * Wraps a push's string id; as a data class, instances with the same id are equal.
 */
package app.inject.provider

data class ShowedPush(
    val id: String,
)
