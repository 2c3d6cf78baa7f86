package app.delivery

import app.checkout.OperatorFlow
import app.data2.SessionRepository
import app.fetch.AppComponent
import app.payment.BindingCollector2
import app.payment.BindingRepository
import app.payment.BindingRequest
import app.payment.BindingSessionIdParams
import app.payment.BonusesFeatureReset
import app.payment.CardRepository
import app.payment.CheckBindingRequestParams
import app.payment.ConfirmBindingOtpParams
import app.payment.ConsentRequest
import app.payment.DeliveryBlock
import app.payment.DeliveryReceiptCall
import app.payment.FallbackDeliveryBlock
import app.payment.GetFullEmissionUseCaseRequestParams
import app.payment.GetSessionIdRequestParams
import app.payment.NotificationPayload
import app.payment.NotificationRouter
import app.payment.PaymentRepository
import app.payment.PaymentRequest
import app.payment.RevokeRefreshTokenUseCaseParams
import app.payment.SessionManager
import app.payment.SessionToken
import app.payment.SettingsPayload
import app.payment.SourceHolder
import app.payment.StateProcessor
import app.payment.WalletRepository
import app.payment.AccountPayload
import app.payment.ActivationRequest
import app.state.CallStateListener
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
            1 -> {
                // The ref's element is read only when execute runs, so a write made before then is
                // seen. The element must be a Long or null.
                return (first as AppComponent).fetchPage((second as Ref.ObjectRef<*>).element as Long?, third as Boolean?)
            }
            2 -> {
                (first as SessionManager).handle(second as SessionToken, third as CallStateListener)
                return Unit
            }
            3 -> {
                // The flow is only created here, not collected.
                OperatorFlow(DeliveryBlock(first as SourceHolder, second as BindingRequest, third as CallStateListener, null))
                return Unit
            }
            4 -> {
                (first as NotificationRouter).execute(second as NotificationPayload, third as CallStateListener)
                return Unit
            }
            // Cases 5 and 6 run the same call with the same argument types.
            5, 6 -> {
                (first as BindingCollector2).execute(second as PayBindingRequestBody, third as CallStateListener)
                return Unit
            }
            7 -> {
                (first as PaymentRepository).execute(second as ConfirmBindingOtpParams, third as CallStateListener)
                return Unit
            }
            8 -> {
                (first as PaymentRepository).execute(second as PaymentRequest, third as CallStateListener)
                return Unit
            }
            9 -> {
                (first as WalletRepository).execute(second as ConsentRequest, third as CallStateListener)
                return Unit
            }
            10 -> {
                (first as CardRepository).execute(second as GetSessionIdRequestParams, third as CallStateListener)
                return Unit
            }
            11 -> {
                (first as StateProcessor).execute(second as BindingSessionIdParams, third as CallStateListener)
                return Unit
            }
            12 -> {
                (first as BindingCollector2).execute(second as CheckBindingRequestParams, third as CallStateListener)
                return Unit
            }
            13 -> {
                (first as CardRepository).execute(second as BindingSessionIdParams, third as CallStateListener)
                return Unit
            }
            14 -> {
                // As in case 3, the flow is only created here.
                OperatorFlow(DeliveryReceiptCall(first as BonusesFeatureReset, second as SettingsPayload, third as CallStateListener, null))
                return Unit
            }
            15 -> {
                (first as BindingCollector2).execute(second as ActivationRequest, third as CallStateListener)
                return Unit
            }
            16 -> {
                (first as BindingRepository).execute(second as GetFullEmissionUseCaseRequestParams, third as CallStateListener)
                return Unit
            }
            17 -> {
                (first as PaymentRepository).execute(second as AccountPayload, third as CallStateListener)
                return Unit
            }
            18 -> {
                (first as PaymentRepository).execute(second as RevokeRefreshTokenUseCaseParams, third as CallStateListener)
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 18, including a negative one, ends up here.
                OperatorFlow(FallbackDeliveryBlock(first as BonusesFeatureReset, second as BindingRequest, third as CallStateListener, null))
                return Unit
            }
        }
    }
}
