/*
 * A CartResult case wrapping the Throwable of a failed cart operation.
 */
package app.cart

data class Error(val throwable: Throwable) : CartResult
