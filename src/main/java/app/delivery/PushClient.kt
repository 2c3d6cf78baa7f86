package app.delivery

import app.data2.SessionRepository

/**
 * A push messaging service (FcmService, HcmService): the client's session its notifications are
 * reported with.
 */
interface PushClient {
    var clientRepository: SessionRepository

    /**
     * Tells the server that notification [notificationId] of [type] reached this device (the
     * report DeliveryReportCoroutine's case 0 sends).
     */
    suspend fun sendDeliveredStatus(notificationId: String, type: String) {
        val repository = clientRepository
        val body = LinkedHashMap<String, Any?>()
        body["notification_id"] = notificationId
        body["type"] = type
        body["device_token"] = repository.identifyUtils.deviceId()
        repository.apiService.sendDelivered(body)
    }
}
