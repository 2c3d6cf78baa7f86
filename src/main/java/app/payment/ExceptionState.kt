/*
 * Payment result holding an error description, printed as Exception(...).
 */
package app.payment

/** An exception occurred. */
internal data class ExceptionState(val description: String) : PaymentResult() {

    override fun toString(): String = "Exception(description=$description)"
}
