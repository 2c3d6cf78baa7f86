/*
 * Wraps one class name string; instances are equal when their strings match.
 */
package app.async

data class Named(
    val className: String
)
