package app.delivery

import app.data2.SessionRepository

/**
 * A push messaging service (FcmService, HcmService): the client's session its notifications are
 * reported with.
 */
interface PushClient {
    var clientRepository: SessionRepository

    /**
     * Tells the server that notification [notificationId] of [type] reached this device: the
     * report is DeliveryReportCoroutine's case 0.
     */
    suspend fun sendDeliveredStatus(notificationId: String, type: String) {
        DeliveryReportCoroutine(this, notificationId, type).execute()
    }
}
