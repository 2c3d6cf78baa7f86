package app.player2

/**
 * Callback that does nothing.
 */
object UnitFunction : () -> Unit {
    /**
     * Intentionally empty, for use where a () -> Unit callback is required but nothing should
     * happen.
     */
    override fun invoke() {}
}
