package app.device

/** One entry of TaggedDelegate's event queue: its two codes, when it was queued, and its message. */
data class QueuedEvent(val first: Int, val second: Int, val time: Long, val message: String)
