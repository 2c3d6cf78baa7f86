/*
 * Holds the OTP confirmation request body together with the phone number, an optional card number
 * and a timer value.
 */
package app.payment

import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody

data class ConfirmBindingOtpCodeUseCaseRequestParams(
    val request: ConfirmBindingOtpRequestBody,
    val mobilePhone: String,
    val cardNumber: String?,
    val timerTime: Long
)
