/*
 * SealedEvent that carries a single payStatus value, compared by value.
 */
package app.payment

import app.chat.util.ArrayUtils

data class HandlePayResult(
    val payStatus: ArrayUtils,
) :
    SealedEvent()
