/*
 * Event wrapping an API ErrorEntity; its toString uses the label Error.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ErrorEvent(val sPayApiError: ErrorEntity) : SealedEvent() {
    override fun toString(): String = "Error(sPayApiError=$sPayApiError)"
}
