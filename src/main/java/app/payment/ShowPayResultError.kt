package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/**
 * Result with SPay API error data.
 * */
data class ShowPayResultError(val sPayApiError: ErrorEntity): PaymentEvent(), BnplMarker
