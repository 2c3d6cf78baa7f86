/*
 * Runs one session API call chosen by kind, with input serving as code, card number, Yandex token
 * or email, and returns that call's result from produce.
 */
package app.data2

import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import app.database.DatabaseQuery

class AuthCommand(
    private val context: SessionRepository,
    private val input: String,
    private val kind: Int,
) : MessagingUtils() {

    override suspend fun produce(): Any? {
        return when (kind) {
            KIND_RESEND_CODE -> {
                context.apiService.resendCodeChange(input, true)
            }
            KIND_BIND_CARD -> {
                // When this database query yields false, blockCard runs first; the card is then
                // bound either way and the branch returns Unit.
                val clients = performSuspending(context.clientDao.database, true, false, DatabaseQuery(28)) as Boolean
                if (!clients) {
                    context.apiService.blockCard()
                }
                val request: MutableMap<String, Any> = HashMap<String, Any>()
                request["card_number"] = input
                context.apiService.bindCard(request)
                Unit
            }
            KIND_YANDEX_AUTH -> {
                val result = context.apiService.authByYandex(input, context.identifyUtils.deviceId())
                // The input token is stored on the response so callers receive it with the result.
                result.yandexToken = input
                result
            }
            else -> {
                context.apiService.validateEmail(input)
            }
        }
    }

    private companion object {
        private const val KIND_YANDEX_AUTH: Int = 0
        private const val KIND_BIND_CARD: Int = 1
        private const val KIND_RESEND_CODE: Int = 2
    }

}
