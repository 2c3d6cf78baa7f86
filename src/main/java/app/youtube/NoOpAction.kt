/*
 * A callable action that does nothing when invoked, whatever its kind; NO_OP and NO_OP_ALT are
 * ready-made instances.
 */
package app.youtube

class NoOpAction(private val kind: Int) : () -> Unit {

    override fun invoke() {
        @Suppress("UNUSED_VARIABLE")
        val exhaustive = when (kind) {
            0 -> { /* no-op */ Unit }
            else -> { /* no-op path 1 */ }
        }
    }

    companion object {
        val NO_OP = NoOpAction(0)
        val NO_OP_ALT = NoOpAction(1)
    }
}
