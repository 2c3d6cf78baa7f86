/*
 * Attachment2 variant holding an image URL and an optional thumbnail URL, which defaults to null.
 */
package app.chat3

data class ImageAttachment(
    val url: String,
    val thumbnailUrl: String? = null,
) : Attachment2()
