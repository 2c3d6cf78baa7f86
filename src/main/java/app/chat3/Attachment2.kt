package app.chat3

/**
 * A message attachment: ImageAttachment or FileAttachment.
 */
sealed class Attachment2
