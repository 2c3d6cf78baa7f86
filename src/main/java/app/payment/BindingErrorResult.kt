/*
 * Event carrying an error entity and whether the binding must be refreshed, compared and hashed by
 * both fields.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

class BindingErrorResult(
    val errorResponse: ErrorEntity,
    val needUpdateBinding: Boolean
) : SealedEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BindingErrorResult) {
            return false
        }
        return errorResponse == other.errorResponse && needUpdateBinding == other.needUpdateBinding
    }

    override fun hashCode(): Int {
        var result = errorResponse.hashCode()
        // The flag contributes 1 or 0, so two results with equal errors differ in hash only by
        // that flag.
        result = result * 31 + if (needUpdateBinding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "HandleBindingError(errorResponse=$errorResponse, needUpdateBinding=$needUpdateBinding)"
    }
}
