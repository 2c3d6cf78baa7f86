package app.data2

import app.chat.util.MessagingUtils

/**
 * Phone authentication (request, email confirm, change phone). [kind]: 0=changePhone, 1=confirmCodeChange,
 * 2=sendPhone or sendExternalPhone, otherwise validateEmailConfirm.
 */
class PhoneAuthRequest(
    private val repository: SessionRepository,
    private val phone: String,
    private val token: String?,
    private val kind: Int,
) : MessagingUtils() {
    /**
     * Matched when the repository is the second argument; it selects the phone-login branch (kind
     * 2).
     */
    constructor(phoneNumber: String, repository: SessionRepository, externalToken: String?) : this(repository, phoneNumber, externalToken, 2)
    /**
     * Matched when the repository is the last argument; it selects the phone-change branch (kind
     * 0). Kinds 1 and 3+ are reachable only through the primary constructor.
     */
    constructor(newPhone: String, profileTypeOrToken: String?, repository: SessionRepository) : this(repository, newPhone, profileTypeOrToken, 0)

    /**
     * Kinds 0 and 2 return the API response, kind 1 returns null and every other kind returns
     * Unit, so callers must check the kind to read the result.
     */
    override suspend fun produce(): Any? {
        return when (kind) {
            0 -> {
                val body = mutableMapOf<String, Any>("new_phone" to phone, "hash" to true)
                // Here token is sent as profile_type, and only when non-empty.
                token?.takeIf { it.isNotEmpty() }?.let { body["profile_type"] = it }
                repository.apiService.changePhone(body)
            }
            1 -> {
                repository.apiService.confirmCodeChange(phone, token)
                return null
            }
            2 -> {
                val body = mutableMapOf<String, Any>("phone" to phone, "device_token" to repository.identifyUtils.deviceId(), "hash" to true)
                token?.takeIf { it.isNotEmpty() }?.let { body["yandex_token"] = it }
                // The endpoint depends only on whether a non-empty token was added, e.g. a null or
                // empty token goes to sendPhone.
                if (body.containsKey("yandex_token")) repository.apiService.sendExternalPhone(body) else repository.apiService.sendPhone(body)
            }
            else -> {
                repository.apiService.validateEmailConfirm(phone, token)
                return Unit
            }
        }
    }
}
