/*
 * The SPay payment SDK's error body DTO: Gson reads it from an error response
 * (app.inject.provider.ChatHelpers.parseErrorBody) under its field names; its analytics read the
 * code and the description.
 */
package spay.sdk.data.dto.response

class SPayErrorDto(val errorCode: String?, val description: String?)
