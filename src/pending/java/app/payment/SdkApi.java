package app.payment;

import java.util.Map;

import kotlin.Unit;

import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto;
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto;
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto;
import spay.sdk.data.dto.response.SessionIdResponseBodyDto;
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto;
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto;
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto;
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto;
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto;
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto;
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto;
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto;
import spay.sdk.domain.model.request.BindingSessionIdRequestBody;
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody;
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;
import spay.sdk.domain.model.request.PayBindingRequestBody;
import spay.sdk.domain.model.request.PayOnlineRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenRequestBody;
import spay.sdk.domain.model.request.SdkAuthRequestBody;
import spay.sdk.domain.model.request.SessionIdRequestBody;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

/**
 * Each method ends with a continuation argument, so callers must be suspending. Each path carries
 * its own version segment, and several endpoints exist in more than one version.
 */
public interface SdkApi {
    /**
     * Uses the same path as paymentToken, but declares a bare Unit result instead of a wrapped
     * response. The caller gets neither a body nor a wrapper.
     */
    @fs.o("sdk-gateway/v1/paymentToken")
    Object paymentTokenUnit(@fs.a_2 PaymentTokenRequestBody body, dm.c<? super Unit> continuation);

    // the endpoint address is passed in as the url argument
    @fs.o
    @RetainedMarker
    Object sdkAuth(@fs.y_2 String url, @fs.a_2 SdkAuthRequestBody body, dm.c<? super cs.v0_2<SdkAuthResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/bindingSession")
    Object bindingSession(@fs.a_2 BindingSessionIdRequestBody body, dm.c<? super cs.v0_2<BindingSessionResponseBodyDto>> continuation);

    /**
     * Shares request and response types with listCardsV3; only the path differs.
     */
    @fs.o("sdk-gateway/v1/listPaymentAccounts")
    Object listPaymentAccounts(@fs.a_2 ListOfCardsRequestBody body, dm.c<? super cs.v0_2<ListOfCardsResponseBodyDto>> continuation);

    /**
     * v2 returns a PayBindingResponseBodyDto. The v1 call below returns only Unit inside the
     * wrapper.
     */
    @fs.o("sdk-gateway/v2/payBinding")
    Object payBindingV2(@fs.a_2 PayBindingRequestBody body, dm.c<? super cs.v0_2<PayBindingResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/payBinding")
    Object payBinding(@fs.a_2 PayBindingRequestBody body, dm.c<? super cs.v0_2<Unit>> continuation);

    @fs.o("sdk-gateway/v1/paymentOrder")
    Object paymentOrder(@fs.a_2 PaymentOrderRequestBody body, dm.c<? super cs.v0_2<PaymentOrderResponseBodyDto>> continuation);

    /**
     * Takes the same request type as paymentPlanBnpl, but the two paths return different response
     * types.
     */
    @fs.o("sdk-gateway/v1/createPaymentPlan")
    Object createPaymentPlan(@fs.a_2 PaymentBnplPlanRequestBody body, dm.c<? super cs.v0_2<PartsPaymentPlanBnplResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v2/paymentPlanBnpl")
    Object paymentPlanBnpl(@fs.a_2 PaymentBnplPlanRequestBody body, dm.c<? super cs.v0_2<PaymentPlanBnplResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/paymentToken")
    Object paymentToken(@fs.a_2 PaymentTokenRequestBody body, dm.c<? super cs.v0_2<PaymentTokenResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/confirmOtp")
    Object confirmOtp(@fs.a_2 ConfirmOtpRequestBody body, dm.c<? super cs.v0_2<ConfirmOtpResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/createOtp")
    Object createOtp(@fs.a_2 CreateOtpSdkRequestBody body, dm.c<? super cs.v0_2<CreateOtpSdkResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/sessionId")
    Object sessionId(@fs.a_2 SessionIdRequestBody body, dm.c<? super cs.v0_2<SessionIdResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v3/listCards")
    Object listCardsV3(@fs.a_2 ListOfCardsRequestBody body, dm.c<? super cs.v0_2<ListOfCardsResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v3/bindingSession")
    Object bindingSessionV3(@fs.a_2 BindingV3SessionIdRequestBody body, dm.c<? super cs.v0_2<BindingV3SessionResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/createBindingOtp")
    Object createBindingOtp(@fs.a_2 CreateBindingOtpRequestBody body, dm.c<? super cs.v0_2<CreateBindingOtpResponseBodyDto>> continuation);

    @fs.o("sdk-gateway/v1/confirmBindingOtp")
    Object confirmBindingOtp(@fs.a_2 ConfirmBindingOtpRequestBody body, dm.c<? super cs.v0_2<Unit>> continuation);

    /**
     * The only call whose input is a single named sessionId string rather than a body object. Its
     * response stays an untyped String-to-Object map.
     */
    @fs.f_2("sdk-gateway/v3/checkBinding")
    Object checkBinding(@fs.t_2("sessionId") String sessionId, dm.c<? super cs.v0_2<Map<String, Object>>> continuation);

    @fs.o("sdk-gateway/v2/payOnline")
    Object payOnline(@fs.a_2 PayOnlineRequestBody body, dm.c<? super cs.v0_2<Unit>> continuation);

    /**
     * Takes no request argument, only the continuation.
     */
    @fs.o("sdk-gateway/v1/revokeTokenSdk")
    Object revokeTokenSdk(dm.c<? super cs.v0_2<Unit>> continuation);

    /**
     * The version argument fills the {version} segment. For example, "v1" gives
     * sdk-gateway/v1/orderSpasiboBonuses.
     */
    @fs.o("sdk-gateway/{version}/orderSpasiboBonuses")
    Object orderSpasiboBonuses(@fs.a_2 SpasiboBonusesRequestBody body, @fs.s_2("version") String version, dm.c<? super cs.v0_2<SpasiboBonusesResponseBodyDto>> continuation);
}
