/*
 * Implements PayApi by forwarding each call to the SPay API object, which every method fetches
 * from apiProvider through getPaymentFlowSPayApi. Most methods send the body through unchanged and
 * return the API's Either of error or result as it comes. Three methods change the request first:
 * payOnline reformats the bonus sum according to the bonus feature flags, fetchListOfCards clears
 * thirdField, and fetchSpasiboBonuses picks a version string from the flags or throws.
 */
package app.payment

import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/**
 * apiProvider is read on every call, and features is consulted only by payOnline and
 * fetchSpasiboBonuses.
 */
internal class PaymentApiDelegate(
    private val apiProvider: PaymentFlowConfig,
    private val features: PaymentSdkFlow,
) : PayApi {
    override suspend fun fetchSessionByKey(key: String): Either<ErrorBase, SessionByKeyResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .fetchSessionKey(key)
    }

    /**
     * The session status comes from the payment-methods request, fetchPaymentMethods.
     */
    override suspend fun fetchSessionStatus(): Either<ErrorBase, PaymentMethodsResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .fetchPaymentMethods()
    }

    override suspend fun requestBnplPlan(
        body: PaymentBnplPlanRequestBody,
    ): Either<ErrorBase, BnplPaymentPlanResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .createBnplPlan(body)
    }

    override suspend fun payBinding(
        body: PayBindingRequestBody,
    ): Either<ErrorBase, PayOnlineResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .payWithBinding(body)
    }

    /**
     * This takes the same body type as requestBnplPlan, but it calls confirmBnplPlan rather than
     * createBnplPlan and returns a result with BNPL data.
     */
    override suspend fun requestBnplPlanV2(
        body: PaymentBnplPlanRequestBody,
    ): Either<ErrorBase, PayOnlineResultWithBnpl> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .confirmBnplPlan(body)
    }

    override suspend fun confirmBindingOtp(
        body: ConfirmBindingOtpRequestBody,
    ): Either<ErrorBase, SessionSystemResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .confirmBindingOtp(body)
    }

    /**
     * This uses the same body as payBinding, but it calls payBindingV2 and returns a
     * PaymentStatusResult instead of a PayOnlineResult.
     */
    override suspend fun payBindingV2(
        body: PayBindingRequestBody,
    ): Either<ErrorBase, PaymentStatusResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .payBindingV2(body)
    }

    override suspend fun authorizeSdk(
        appId: String,
        body: SdkAuthRequestBody,
    ): Either<ErrorBase, SdkAuthResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .authorizeSdk(appId, body)
    }

    override suspend fun createPaymentOrder(
        body: PaymentOrderRequestBody,
    ): Either<ErrorBase, PaymentOrderResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .createPaymentOrder(body)
    }

    override suspend fun createBindingV3Session(
        body: BindingV3SessionIdRequestBody,
    ): Either<ErrorBase, BindingV3SessionIdResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .getBindingV3Session(body)
    }

    override suspend fun confirmOtp(
        body: ConfirmOtpRequestBody,
    ): Either<ErrorBase, SessionIdResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .confirmOtp(body)
    }

    override suspend fun requestSessionInfo(
        body: SessionIdRequestBody,
    ): Either<ErrorBase, SpaySessionResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .getSession(body)
    }

    override suspend fun payOnline(
        body: PayOnlineRequestBody,
    ): Either<ErrorBase, PayOnlineResult> {
        // Only a non-null sumBonuses is rewritten, and a body without one goes to the API
        // unchanged.
        val processed = if (body.sumBonuses != null) {
            // The sum is first turned into text. When neither BOTH nor S_BONUSES_V2 is enabled,
            // the text is parsed back as an Int, so "150" gives 150, while text that is not an
            // integer, such as "1.5", throws NumberFormatException.
            val sumBonuses: Any? = body.sumBonuses?.toString()?.let { raw ->
                if (!features.isBonusesPaymentEnabled(ServiceFactory.BOTH) &&
                    !features.isBonusesPaymentEnabled(ServiceFactory.S_BONUSES_V2)
                ) {
                    raw.toInt()
                } else {
                    // Put the decimal point before the last two digits, with a zero before a one-digit sum
                    val digits = raw.padStart(2, '0')
                    val builder = StringBuilder(digits)
                    // The insert index is lastIndex minus 1, so "150" becomes "1.50", and "5" is
                    // first padded to "05" and then becomes ".05". The padding keeps the index
                    // from going negative.
                    builder.insert(digits.lastIndex - 1, '.')
                    builder.toString()
                }
            }
            // sumBonuses ends up either an Int or a String, which is why it is typed Any?. copy
            // keeps every other field of the body.
            body.copy(sumBonuses = sumBonuses)
        } else {
            body
        }
        return apiProvider.getPaymentFlowSPayApi().payOnline(processed)
    }

    override suspend fun createBindingOtp(
        body: CreateBindingOtpRequestBody,
    ): Either<ErrorBase, CreateOtpResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .createBindingOtp(body)
    }

    override suspend fun createBindingSession(
        body: BindingSessionIdRequestBody,
    ): Either<ErrorBase, BindingSessionResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .getBindingSession(body)
    }

    override suspend fun createOtpSdk(
        body: CreateOtpSdkRequestBody,
    ): Either<ErrorBase, CreateOtpResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .createOtpSdk(body)
    }

    override suspend fun fetchListOfCards(
        body: ListOfCardsRequestBody,
    ): Either<ErrorBase, ListOfCardsResult> {
        // The v1 request always goes out with thirdField set to null, while fetchListOfCardsV2
        // sends the body with that field as given.
        val forV1Request = body.copy(thirdField = null)
        return apiProvider
            .getPaymentFlowSPayApi()
            .getListOfCards(forV1Request)
    }

    override suspend fun fetchListOfCardsV2(
        body: ListOfCardsRequestBody,
    ): Either<ErrorBase, ListOfCardsResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .getListOfCardsV2(body)
    }

    override suspend fun requestPaymentToken(
        body: PaymentTokenRequestBody,
    ): Either<ErrorBase, PaymentTokenResult> {
        return apiProvider
            .getPaymentFlowSPayApi()
            .getPaymentToken(body)
    }

    /**
     * The token body goes to the Spasibo bonuses endpoint, and the call's result is not returned,
     * so the caller gets no result and no error value.
     */
    override suspend fun submitPaymentToken(
        body: PaymentTokenRequestBody,
    ) {
        apiProvider
            .getPaymentFlowSPayApi()
            .getSpasiboBonuses(body)
    }

    override suspend fun fetchSpasiboBonuses(
        body: SpasiboBonusesRequestBody,
    ): Either<ErrorBase, PaymentTokenSecureResult> {
        // BOTH or S_BONUSES_V2 is checked first, so when V1 and V2 are both enabled the request
        // uses "v2".
        val version = when {
            features.isBonusesPaymentEnabled(
                ServiceFactory.BOTH
            ) || features.isBonusesPaymentEnabled(
                ServiceFactory.S_BONUSES_V2
            ) -> "v2"

            features.isBonusesPaymentEnabled(
                ServiceFactory.S_BONUSES_V1
            ) -> "v1"

            else -> {
                // This throws instead of returning an Either error, so with no bonus feature
                // enabled the caller receives an exception.
                throw IllegalArgumentException("SBonuses Feature disabled")
            }
        }
        // The chosen version string is passed along with the unchanged body.
        return apiProvider
            .getPaymentFlowSPayApi()
            .getPaymentTokenSecure(body, version)
    }
}
