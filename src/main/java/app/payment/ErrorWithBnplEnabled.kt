/*
 * Sealed event that carries an SPay API error together with a BnplCoroutine value.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

internal data class ErrorWithBnplEnabled(
    val sPayApiError: ErrorEntity,
    val payInFull: BnplCoroutine,
) : SealedEvent()
