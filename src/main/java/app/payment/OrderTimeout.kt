/*
 * A timeout alert with a fixed title and no repeat action, carrying an optional error code.
 */
package app.payment

import spay.sdk.R

data class OrderTimeout(
    val errorCode: String?,
) : AlertError(
    message = R.string.spay_pay_binding_error_timeout_title_text,
    isRepeatActionVisible = false,
)
