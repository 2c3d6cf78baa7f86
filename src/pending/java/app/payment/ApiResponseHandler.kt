/*
 * Turns Retrofit responses into results or errors. getErrorEntity picks an ErrorEntity from
 * whether a body and a chat-bot error DTO are present. The companion extensions return the
 * response body, optionally transformed, and log success or failure to an analytics service when
 * one is given.
 */
package app.payment

import errors.EmptyBodyException
import retrofit2.HttpException
import retrofit2.Response
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ErrorEntity

abstract class ApiResponseHandler(
    errorFactory: ErrorFactory,
    errorDtoMapper: ErrorDtoMapper
) {

    /**
     * Only a missing body together with a DTO gets mapped. A missing body without a DTO is wrapped
     * in HttpException for ErrorFactory, and any present body yields ErrorEntity.Unknown whatever
     * the DTO holds.
     */
    fun getErrorEntity(apiResult: Response<*>, chatBotErrorDto: SPayErrorDto?): ErrorEntity {
        val body = apiResult.body()
        return when {
            body == null && chatBotErrorDto == null -> {
                ErrorFactory.create(HttpException(apiResult))
            }

            body != null && chatBotErrorDto != null -> {
                ErrorEntity.Unknown

            }

            body == null && chatBotErrorDto != null -> {
                ErrorDtoMapper.map(chatBotErrorDto)
            }

            body != null && chatBotErrorDto == null -> ErrorEntity.Unknown

            else -> ErrorEntity.Unknown
        }
    }

    companion object {

        @JvmStatic
        fun Response<*>.handleResponse(
            analyticsService: AnalyticsService? = null,
            successAction: ApiAction,
            failAction: ApiAction,
            screen: ScreenName?,
            params: Map<*, *>? = null
        ): Any {
            // Identity transform, so a non-null body is returned as it is.
            return mapResponse(analyticsService, successAction, failAction, screen, params) { it }
        }

        @JvmStatic
        fun Response<*>.mapResponse(
            analyticsService: AnalyticsService?,
            successAction: ApiAction,
            failAction: ApiAction,
            screen: ScreenName?,
            params: Map<*, *>?,
            transform: (Any) -> Any?
        ): Any {
            try {
                val body = body()
                if (body != null) {
                    val result = transform(body)
                    // A transform that returns null falls through to the empty-body exception,
                    // just like a missing body.
                    if (result != null) {
                        if (analyticsService != null) {
                            analyticsService.log(
                                AnalyticsEvent(successAction, screen, ResultStatus.RS_GOOD, params, null, null, null, null)
                            )
                            return result
                        }
                        return result
                    }
                }
                val raw = raw()
                // The last path segment names the service that returned no body
                val endPoint = raw.request.url.pathSegments[raw.request.url.pathSize - 1]
                throw EmptyBodyException("Body from this service ---$endPoint--- can not be null")
            } catch (error: ApiException) {
                if (analyticsService != null) {
                    val exception = IllegalStateException("$failAction error response: $params")
                    analyticsService.log(
                        AnalyticsEvent(failAction, screen, ResultStatus.RS_FAIL, params, null, null, error.errorCode, exception)
                    )
                }
                throw error
            }
        }
    }
}
