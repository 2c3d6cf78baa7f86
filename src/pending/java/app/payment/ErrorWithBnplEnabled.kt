package app.payment

import spay.sdk.domain.model.response.ErrorEntity
import app.imaging.MathUtils

data class ErrorWithBnplEnabled(
    val sPayApiError: ErrorEntity,
    val payInFull: BnplCoroutine,
) : MathUtils()
