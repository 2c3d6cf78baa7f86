/*
 * A call's outcome: Success with data that may be null, or Failure holding an ErrorEntity.
 */
package spay.sdk.domain.model.response

sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T?) : ContentResponse<T>()

    /**
     * Typed with Nothing, so one Failure fits a ContentResponse of any type.
     */
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}
