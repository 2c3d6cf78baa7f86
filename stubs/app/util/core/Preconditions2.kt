/*
 * Stand-in for Guava's package-private MathPreconditions (com.google.common.math; Guava is served,
 * but this class can't be reached from outside its package), whose non-negative check R8 merged
 * under this name: the binary gcd in this package checks its arguments with it.
 */
package app.util.core

object Preconditions2 {

    /** Returns [x]; a negative [x] throws IllegalArgumentException naming [role], as Guava's check does. */
    fun c(x: Long, role: String): Long {
        if (x < 0) {
            throw IllegalArgumentException("$role ($x) must be >= 0")
        }
        return x
    }
}
