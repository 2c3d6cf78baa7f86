/*
 * A SealedEvent carrying a form URL, with data-class value equality.
 */
package app.payment

data class CheckTDsBinding(val formUrl: String) : SealedEvent()
