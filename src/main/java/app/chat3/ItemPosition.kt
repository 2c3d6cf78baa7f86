package app.chat3

/**
 * Where a laid-out list row sits: its index in the list, its offset from the viewport start and
 * its size, in pixels.
 */
data class ItemPosition(
    val index: Int,
    val offset: Int,
    val size: Int,
)
