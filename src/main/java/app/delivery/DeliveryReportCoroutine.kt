package app.delivery

import app.checkout.OperatorFlow
import app.data2.SessionRepository
import app.payment.BindingSessionIdParams
import app.payment.GetFullEmissionUseCaseRequestParams
import spay.sdk.domain.model.request.PayBindingRequestBody
import kotlin.jvm.internal.Ref

// Shared body of several suspend blocks; caseIndex selects the block that runs.
class DeliveryReportCoroutine(val caseIndex: Int, val first: Any?, val second: Any?, val third: Any?) {
    /**
     * This constructor always selects case 0, with the service in first, notificationId in second
     * and type in third.
     */
    constructor(service: PushClient, notificationId: String, type: String) : this(0, service, notificationId, type)

    suspend fun execute(): Any? {
        // The casts below must match caseIndex. If an argument has the wrong type, the cast throws
        // ClassCastException when execute runs, not when the object is built. Every case returns
        // Unit except 1, which returns the result of fetchPage.
        when (caseIndex) {
            0 -> {
                // Reports to the backend that a notification was delivered to this device.
                val repository: SessionRepository = (first as PushClient).clientRepository
                // LinkedHashMap keeps the keys in the order they are inserted here.
                val body = LinkedHashMap<String, Any?>()
                // The nullable casts let notification_id and type be null. In that case the key is
                // kept with a null value.
                body["notification_id"] = second as String?
                body["type"] = third as String?
                body["device_token"] = repository.identifyUtils.deviceId()
                repository.apiService.sendDelivered(body)
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
