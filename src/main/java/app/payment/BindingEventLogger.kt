/*
 * Builds analytics events for the card-binding payment flow and hands each one to the
 * AnalyticsFacade given at construction. Each report method assembles a map of string parameters,
 * wraps it in an AnalyticEvent with a fixed name and category, and passes it to sink.logEvent
 * through also. Failure reports attach an IllegalStateException whose message embeds the same
 * parameter map. Request-failure reports also carry the HTTP code, the error code and the OTP
 * screen id. The only state held is the sink, so the methods can be called in any order.
 */
package app.payment

import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.BindingSessionId
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

class BindingEventLogger(private val sink: AnalyticsFacade) : Analytics {

    /** The facade it reports through (the binding-error screen logs its touch events on it too). */
    val analyticsFacade: AnalyticsFacade get() = sink

    /**
     * With no session data only Strategy is sent; with session data the Step is fixed to
     * ProcessBindingSession and the feature and card region are sent as their dtoValue strings.
     */
    fun reportBindingSessionStart(strategy: String, bindingSessionData: BindingSessionId?) {
        val params = if (bindingSessionData != null) {
            mapOf(
                "Strategy" to strategy,
                "Step" to "ProcessBindingSession",
                "Feature" to bindingSessionData.features.dtoValue,
                "CardRegion" to bindingSessionData.cardRegion.dtoValue,
            )
        } else {
            mapOf("Strategy" to strategy)
        }
        // also hands the built event to the sink; the method then discards it and returns Unit.
        AnalyticEvent(
            action = EventName.LC_BINDING_SESSION_START,
            actionType = EventCategory.LC,
            actionParams = params,
        ).also(sink::logEvent)
    }

    fun reportDirectPayAvailable(data: BindingSessionId) {
        AnalyticEvent(
            action = EventName.LC_BINDING_DIRECT_PAY_AVAILABLE,
            actionType = EventCategory.LC,
            actionParams = mapOf(
                "Strategy" to "bindingPayment",
                "Step" to "ProcessBindingSession",
                "Feature" to data.features.dtoValue,
                "CardRegion" to data.cardRegion.dtoValue,
            ),
        ).also(sink::logEvent)
    }

    /**
     * strategy may be null, in which case the map carries a null value under Strategy.
     */
    fun reportBindingSessionFailed(error: String, strategy: String?) {
        val params = mapOf(
            "Strategy" to strategy,
            "Reason" to error,
        )
        AnalyticEvent(
            action = EventName.LC_FAIL_BINDING_SESSION,
            throwable = IllegalStateException("FailBindingSession details: $params"),
            actionType = EventCategory.LC,
            actionParams = params,
        ).also(sink::logEvent)
    }

    /**
     * Description prefers textDecline, then text, then an empty string; a missing
     * fraudMonCheckResult yields empty strings for the action code, rule name and description. The
     * event name comes from FraudMonEventName rather than EventName.
     */
    fun reportFraudMonDeny(checkData: BlockMode) {
        val errorDecline = checkData.fraudMonCheckResult?.formParameters?.textDecline
            ?: checkData.fraudMonCheckResult?.formParameters?.text
        val params = mapOf(
            "Strategy" to "bindingPayment",
            "FraudActionCode" to (checkData.fraudMonCheckResult?.actionCode ?: ""),
            "FraudRuleName" to (checkData.fraudMonCheckResult?.confirmMethodFactor ?: ""),
            "Description" to (errorDecline ?: ""),
            "Reason" to "FraudMonDeny",
            "Step" to "IntegrityCheck",
        )
        AnalyticEvent(
            action = FraudMonEventName.LC_FAIL_BINDING_FRAUD_MON,
            throwable = IllegalStateException("BindingFraudMonDeny details: $params"),
            actionType = EventCategory.LC,
            actionParams = params,
        ).also(sink::logEvent)
    }

    /**
     * ApiVer is fixed at "3". A null dto gives an empty Description and a null errorCode, while
     * httpCode is passed through unchanged.
     */
    fun reportCheckBindingError(httpCode: Int, dto: SPayErrorDto?) {
        val params = mapOf(
            "Description" to (dto?.description ?: ""),
            "ApiVer" to "3",
        )
        AnalyticEvent(
            action = EventName.RQ_FAIL_CHECK_BINDING,
            throwable = IllegalStateException("CheckBinding error response: $params"),
            view = ScreenId.OTP_VIEW,
            actionType = EventCategory.RQ_FAIL,
            actionParams = params,
            errorCode = dto?.errorCode,
            httpCode = httpCode,
        ).also(sink::logEvent)
    }

    /**
     * A null hasCheckResult omits the HasCheckResult key entirely; true or false is sent as the
     * string "true" or "false".
     */
    fun reportBindingOtpStart(step: String, hasCheckResult: Boolean?) {
        val params = if (hasCheckResult != null) {
            mapOf(
                "Strategy" to "bindingPayment",
                "Step" to step,
                "HasCheckResult" to hasCheckResult.toString(),
            )
        } else {
            mapOf(
                "Strategy" to "bindingPayment",
                "Step" to step,
            )
        }
        AnalyticEvent(
            action = EventName.LC_BINDING_OTP_START,
            actionType = EventCategory.LC,
            actionParams = params,
        ).also(sink::logEvent)
    }

    /**
     * HasCheckResult and HasFraudMon are both derived from the same non-null check on
     * fraudMonCheckResult, so they carry the same value.
     */
    fun reportBindingOtpAvailable(checkData: BlockMode) {
        AnalyticEvent(
            action = EventName.LC_BINDING_OTP_AVAILABLE,
            actionType = EventCategory.LC,
            actionParams = mapOf(
                "Strategy" to "bindingPayment",
                "Step" to "PayBindingResult",
                "HasCheckResult" to (checkData.fraudMonCheckResult != null).toString(),
                "HasFraudMon" to (checkData.fraudMonCheckResult != null).toString(),
            ),
        ).also(sink::logEvent)
    }

    /**
     * Built like reportCheckBindingError, but with ApiVer "1" and its own event name.
     */
    fun reportConfirmBindingOtpError(httpCode: Int, dto: SPayErrorDto?) {
        val params = mapOf(
            "Description" to (dto?.description ?: ""),
            "ApiVer" to "1",
        )
        AnalyticEvent(
            action = EventName.RQ_FAIL_CONFIRM_BINDING_OTP,
            throwable = IllegalStateException("ConfirmBindingOtp error response: $params"),
            view = ScreenId.OTP_VIEW,
            actionType = EventCategory.RQ_FAIL,
            actionParams = params,
            errorCode = dto?.errorCode,
            httpCode = httpCode,
        ).also(sink::logEvent)
    }

    /**
     * A cancel is logged as a failure event with a throwable, marked with Step TerminalStatus and
     * Reason Canceled.
     */
    fun reportBindingCancel(strategy: String) {
        val params = mapOf(
            "Strategy" to strategy,
            "Step" to "TerminalStatus",
            "Reason" to "Canceled",
        )
        AnalyticEvent(
            action = EventName.LC_FAIL_BINDING_CANCEL,
            throwable = IllegalStateException("BindingCancel details: $params"),
            actionType = EventCategory.LC,
            actionParams = params,
        ).also(sink::logEvent)
    }

    /**
     * The success event carries no throwable, and its Reason is "Waiting" rather than a final
     * status.
     */
    fun reportGoodBindingPayment(strategy: String) {
        AnalyticEvent(
            action = EventName.LC_GOOD_BINDING_PAYMENT,
            actionType = EventCategory.LC,
            actionParams = mapOf(
                "Strategy" to strategy,
                "Step" to "TerminalStatus",
                "Reason" to "Waiting",
            ),
        ).also(sink::logEvent)
    }
}
