/*
 * Message content type that carries a link's name, its optional short description and its url.
 */
package app.chat3

data class ArticleLinkContent(
    val name: String,
    val shortDescription: String?,
    val url: String
) : MessageContent()
