/*
 * Declares the SDK gateway HTTP calls as Retrofit suspend functions. Most calls send a request DTO
 * as the JSON body and return a retrofit2.Response wrapping a response DTO or Unit. Every fixed
 * path sits under sdk-gateway with a version segment, and some operations exist in several
 * versions, such as payBinding v1 and v2. sdkAuth takes its whole address as an argument,
 * orderSpasiboBonuses takes its version as a path value, and checkBinding is the only GET.
 */
package app.payment;

import kotlin.coroutines.Continuation;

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

public interface SdkApi {
    /**
     * This hits the same path as paymentToken but returns Unit rather than a Response. The body is
     * not exposed, and with Retrofit a non-2xx status surfaces as an HttpException.
     */
    @retrofit2.http.POST("sdk-gateway/v1/paymentToken")
    Object paymentTokenUnit(@retrofit2.http.Body PaymentTokenRequestBody body, Continuation<? super Unit> continuation);

    // the endpoint address is passed in as the url argument
    @retrofit2.http.POST
    @RetainedMarker
    Object sdkAuth(@retrofit2.http.Url String url, @retrofit2.http.Body SdkAuthRequestBody body, Continuation<? super retrofit2.Response<SdkAuthResponseBodyDto>> continuation);

    /**
     * This is the v1 binding session; bindingSessionV3 uses its own request and response types.
     */
    @retrofit2.http.POST("sdk-gateway/v1/bindingSession")
    Object bindingSession(@retrofit2.http.Body BindingSessionIdRequestBody body, Continuation<? super retrofit2.Response<BindingSessionResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/listPaymentAccounts")
    Object listPaymentAccounts(@retrofit2.http.Body ListOfCardsRequestBody body, Continuation<? super retrofit2.Response<ListOfCardsResponseBodyDto>> continuation);

    /**
     * v2 returns a PayBindingResponseBodyDto, while v1 below returns only a Response of Unit. Both
     * take the same PayBindingRequestBody.
     */
    @retrofit2.http.POST("sdk-gateway/v2/payBinding")
    Object payBindingV2(@retrofit2.http.Body PayBindingRequestBody body, Continuation<? super retrofit2.Response<PayBindingResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/payBinding")
    Object payBinding(@retrofit2.http.Body PayBindingRequestBody body, Continuation<? super retrofit2.Response<Unit>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/paymentOrder")
    Object paymentOrder(@retrofit2.http.Body PaymentOrderRequestBody body, Continuation<? super retrofit2.Response<PaymentOrderResponseBodyDto>> continuation);

    /**
     * createPaymentPlan and paymentPlanBnpl share PaymentBnplPlanRequestBody but return different
     * response DTOs.
     */
    @retrofit2.http.POST("sdk-gateway/v1/createPaymentPlan")
    Object createPaymentPlan(@retrofit2.http.Body PaymentBnplPlanRequestBody body, Continuation<? super retrofit2.Response<PartsPaymentPlanBnplResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v2/paymentPlanBnpl")
    Object paymentPlanBnpl(@retrofit2.http.Body PaymentBnplPlanRequestBody body, Continuation<? super retrofit2.Response<PaymentPlanBnplResponseBodyDto>> continuation);

    /**
     * This Response-wrapped form of paymentTokenUnit lets callers read the status and body of an
     * error without an exception.
     */
    @retrofit2.http.POST("sdk-gateway/v1/paymentToken")
    Object paymentToken(@retrofit2.http.Body PaymentTokenRequestBody body, Continuation<? super retrofit2.Response<PaymentTokenResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/confirmOtp")
    Object confirmOtp(@retrofit2.http.Body ConfirmOtpRequestBody body, Continuation<? super retrofit2.Response<ConfirmOtpResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/createOtp")
    Object createOtp(@retrofit2.http.Body CreateOtpSdkRequestBody body, Continuation<? super retrofit2.Response<CreateOtpSdkResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/sessionId")
    Object sessionId(@retrofit2.http.Body SessionIdRequestBody body, Continuation<? super retrofit2.Response<SessionIdResponseBodyDto>> continuation);

    /**
     * Uses the same request and response types as listPaymentAccounts, but a different path and
     * version.
     */
    @retrofit2.http.POST("sdk-gateway/v3/listCards")
    Object listCardsV3(@retrofit2.http.Body ListOfCardsRequestBody body, Continuation<? super retrofit2.Response<ListOfCardsResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v3/bindingSession")
    Object bindingSessionV3(@retrofit2.http.Body BindingV3SessionIdRequestBody body, Continuation<? super retrofit2.Response<BindingV3SessionResponseBodyDto>> continuation);

    @retrofit2.http.POST("sdk-gateway/v1/createBindingOtp")
    Object createBindingOtp(@retrofit2.http.Body CreateBindingOtpRequestBody body, Continuation<? super retrofit2.Response<CreateBindingOtpResponseBodyDto>> continuation);

    /**
     * The Unit response leaves callers only the status and headers to check.
     */
    @retrofit2.http.POST("sdk-gateway/v1/confirmBindingOtp")
    Object confirmBindingOtp(@retrofit2.http.Body ConfirmBindingOtpRequestBody body, Continuation<? super retrofit2.Response<Unit>> continuation);

    /**
     * sessionId is sent as a query parameter, and the result is typed as a map with string keys
     * rather than a DTO.
     */
    @retrofit2.http.GET("sdk-gateway/v3/checkBinding")
    Object checkBinding(@retrofit2.http.Query("sessionId") String sessionId, Continuation<? super retrofit2.Response<Map<String, Object>>> continuation);

    @retrofit2.http.POST("sdk-gateway/v2/payOnline")
    Object payOnline(@retrofit2.http.Body PayOnlineRequestBody body, Continuation<? super retrofit2.Response<Unit>> continuation);

    /**
     * The continuation is the only parameter, so this call sends no body.
     */
    @retrofit2.http.POST("sdk-gateway/v1/revokeTokenSdk")
    Object revokeTokenSdk(Continuation<? super retrofit2.Response<Unit>> continuation);

    /**
     * version fills the {version} segment: for example "v2" gives
     * sdk-gateway/v2/orderSpasiboBonuses.
     */
    @retrofit2.http.POST("sdk-gateway/{version}/orderSpasiboBonuses")
    Object orderSpasiboBonuses(@retrofit2.http.Body SpasiboBonusesRequestBody body, @retrofit2.http.Path("version") String version, Continuation<? super retrofit2.Response<SpasiboBonusesResponseBodyDto>> continuation);
}
