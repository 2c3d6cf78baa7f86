/*
 * Why a call failed: an API error carrying the server's code, or a fixed kind such as no internet,
 * timeout or access denied.
 */
package spay.sdk.domain.model.response

sealed class ErrorEntity {
    data class ApiError(val errorCode: String) : ErrorEntity()

    object NoInternet : ErrorEntity()

    object TimeOut : ErrorEntity()

    object Unknown : ErrorEntity()

    object AccessDenied : ErrorEntity()

    object NotEnoughMoneyForPayment : ErrorEntity()
}
