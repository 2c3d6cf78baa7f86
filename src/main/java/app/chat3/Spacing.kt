package app.chat3

/**
 * Spacing of the chat message list.
 */
object Spacing {

    /** The base spacing unit, in dp. */
    const val base = 8f
}
