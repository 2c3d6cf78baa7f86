/*
 * Carries an order mode, an optional URI and a BNPL card-drop flag.
 */
package app.payment

data class OrderScreenData(val mode: OrderMode, val uri: String? = null, val dropSelectedCardForBnpl: Boolean = false) : ResultBase()
