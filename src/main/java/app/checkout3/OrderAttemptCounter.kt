package app.checkout3

/**
 * Numbers the checkout's order attempts. [currentId] is the attempt in progress (null when none
 * is), so a second one can't start while it runs; [nextId] is the id the next attempt takes.
 */
class OrderAttemptCounter(var nextId: Long) {
    var currentId: Long? = null

    /** Ends attempt [id], so that a new attempt may start. */
    fun release(id: Long) {
        synchronized(this) {
            if (currentId == id) currentId = null
        }
    }
}
