/*
 * Stand-in for the SPay payment SDK's error body DTO (Gson reads it from an error response:
 * app.inject.provider.ChatHelpers.parseErrorBody; its analytics read the code and description).
 */
package spay.sdk.data.dto.response

class SPayErrorDto(val errorCode: String?, val description: String?)
