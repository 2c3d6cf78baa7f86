/*
 * Error state carrying a binding API error and whether the binding needs updating.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ShowPayBindingError(val sPayApiError: ErrorEntity, val needUpdateBinding: Boolean) : PaymentErrorState()
