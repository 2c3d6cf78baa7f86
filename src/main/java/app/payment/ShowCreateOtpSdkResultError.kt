/*
 * OtpScreenEffect that wraps one ErrorEntity, compared by value as data class.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ShowCreateOtpSdkResultError(val errorResponse: ErrorEntity) : OtpScreenEffect()
