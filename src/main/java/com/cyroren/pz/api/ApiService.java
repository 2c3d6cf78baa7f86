/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods are Kotlin suspend
 * functions as seen from Java. Each method takes a trailing Continuation and returns Object, which
 * is either the decoded result or the coroutine suspension marker. Retrofit builds each request
 * from the annotations and resolves paths against the base URL, then decodes the body into the
 * type bound by the Continuation. Many list calls share one version-paging parameter set, which
 * callers fill with COUNT and DIRECTION_UP. The constants are declared both on the interface and
 * on the nested Companion holder, so the two copies must be kept equal.
 */
package com.cyroren.pz.api;

import com.cyroren.pz.api.base.BaseListResponse;
import com.cyroren.pz.api.base.DoubleListResponse;
import com.cyroren.pz.api.base.SearchResponse;
import com.cyroren.pz.api.base.SingleListResponse;
import com.cyroren.pz.valueobject.IxvaRen;
import com.cyroren.pz.valueobject.AdvertBannerWithItems;
import com.cyroren.pz.valueobject.AppMessage;
import com.cyroren.pz.valueobject.AppUpdate;
import com.cyroren.pz.valueobject.AppealType;
import com.cyroren.pz.valueobject.Article;
import com.cyroren.pz.valueobject.AuthResponse;
import com.cyroren.pz.valueobject.AuthResponseYandex;
import com.cyroren.pz.valueobject.Board;
import com.cyroren.pz.valueobject.BonusHistory;
import com.cyroren.pz.valueobject.Cart;
import com.cyroren.pz.valueobject.CategorySuggestion;
import com.cyroren.pz.valueobject.City;
import com.cyroren.pz.valueobject.Client;
import com.cyroren.pz.valueobject.ConfirmResponse;
import com.cyroren.pz.valueobject.CreatedOrder;
import com.cyroren.pz.valueobject.DeliveryAddress;
import com.cyroren.pz.valueobject.EmailValidateResponse;
import com.cyroren.pz.valueobject.Faq;
import com.cyroren.pz.valueobject.FastItem;
import com.cyroren.pz.valueobject.FavoriteItem;
import com.cyroren.pz.valueobject.FavoriteStore;
import com.cyroren.pz.valueobject.Group;
import com.cyroren.pz.valueobject.HomeBanner;
import com.cyroren.pz.valueobject.Item;
import com.cyroren.pz.valueobject.ItemDetailCheck;
import com.cyroren.pz.valueobject.ItemOffer;
import com.cyroren.pz.valueobject.ItemReminder;
import com.cyroren.pz.valueobject.ItemsBlocksResponse;
import com.cyroren.pz.valueobject.MainGroup;
import com.cyroren.pz.valueobject.News;
import com.cyroren.pz.valueobject.Notification;
import com.cyroren.pz.valueobject.OfferSpecialsTab;
import com.cyroren.pz.valueobject.Order;
import com.cyroren.pz.valueobject.OrderBanners;
import com.cyroren.pz.valueobject.OrderCheckResponseList;
import com.cyroren.pz.valueobject.OrderDeliveryCost;
import com.cyroren.pz.valueobject.OrderItem;
import com.cyroren.pz.valueobject.OrderRate;
import com.cyroren.pz.valueobject.OrdersCounter;
import com.cyroren.pz.valueobject.Parameter;
import com.cyroren.pz.valueobject.PaymentType;
import com.cyroren.pz.valueobject.PickupDate;
import com.cyroren.pz.valueobject.Promo;
import com.cyroren.pz.valueobject.ReferralCode;
import com.cyroren.pz.valueobject.Region;
import com.cyroren.pz.valueobject.Response;
import com.cyroren.pz.valueobject.Review;
import com.cyroren.pz.valueobject.ScheduleReminder;
import com.cyroren.pz.valueobject.SearchResponseItem;
import com.cyroren.pz.valueobject.Seasonal;
import com.cyroren.pz.valueobject.Social;
import com.cyroren.pz.valueobject.Special;
import com.cyroren.pz.valueobject.Store;
import com.cyroren.pz.valueobject.Story;
import com.cyroren.pz.valueobject.Suggestion;
import com.cyroren.pz.valueobject.UnreadCount;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MultipartBody;

public interface ApiService {

    String BASE_URL = "https://api.pharmacy-app.example/v1/";

    /**
     * This is the page size callers pass as the count query. Every count parameter below is a
     * primitive int, so it is always sent, even when the caller passes 0.
     */
    int COUNT = 250;
    /**
     * This is the value callers pass as the direction query in the version-paged calls.
     */
    String DIRECTION_UP = "up";

    /**
     * These are header names. Only HEADER_AUTH_TOKEN is used by a method in this interface, the
     * getClient overload below. The other three are only declared here.
     */
    String HEADER_TOKEN = "token";
    String HEADER_PLATFORM = "platform";
    String HEADER_BUILD = "build_number";
    String HEADER_AUTH_TOKEN = "auth_token";

    /**
     * The single holder instance is created when the interface is initialised. Its private
     * constructor stops code outside this interface from making more.
     */
    Companion Companion = new Companion();

    /**
     * The id is a primitive long, so it is always sent. The match, if any, comes back inside a
     * list wrapper rather than as a bare City.
     */
    @GET("cities")
    Object checkCity(
            @Query("id") long cityId,
            Continuation<? super SingleListResponse<City>> continuation);

    /**
     * This takes no parameters, so every call sends the same request.
     */
    @GET("main/groups")
    Object getMainGroups(
            Continuation<? super BaseListResponse<MainGroup>> continuation);

    @GET("main/message")
    Object getAppMessage(
            @Query("city_id") long cityId,
            Continuation<? super AppMessage> continuation);

    /**
     * Each map entry becomes one query parameter, with the value turned into a string. Retrofit
     * throws IllegalArgumentException before sending if a key or value is null, so callers must
     * leave out absent filters rather than put null. The same rule holds for every QueryMap and
     * FieldMap below.
     */
    @GET("items/boards")
    Object getItemsBoards(
            @QueryMap Map<String, Object> query,
            Continuation<? super Board> continuation);

    /**
     * The leading slash sends this to the /v2/ root instead of /v1/, even though the base URL ends
     * in /v1/.
     */
    @GET("/v2/banners")
    Object getHomeBanners(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<HomeBanner>> continuation);

    @GET("/v4/items")
    Object getItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    /**
     * The response is a fast-search list of FastItem entries, not full Item objects. The exact
     * query keys are set by the caller's map.
     */
    @GET("/v3/items/search/fast")
    Object getFastItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<FastItem>> continuation);

    /**
     * The call is sent under the /v5/ root and returns a single-list wrapper, unlike getItems,
     * which returns a BaseListResponse.
     */
    @GET("/v5/items/related")
    Object getCartRelatedItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<Item>> continuation);

    /**
     * The fields are sent as an application/x-www-form-urlencoded body, one field per map entry.
     * Because the result type is Unit, completing without an exception is the only signal of
     * success. The update and delete calls that follow use the same shape and differ only in path.
     */
    @FormUrlEncoded
    @POST("notifications/create")
    Object createNotification(
            @FieldMap Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @FormUrlEncoded
    @POST("notifications/update")
    Object updateNotification(
            @FieldMap Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @FormUrlEncoded
    @POST("notifications/delete")
    Object deleteNotification(
            @FieldMap Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("/v2/stories")
    Object getStories(
            @Query("device_token") String token,
            @Query("city_id") long cityId,
            Continuation<? super SingleListResponse<Story>> continuation);

    /**
     * Both values go as form fields. A null token is left out of the form, but the story id is
     * always present.
     */
    @FormUrlEncoded
    @POST("/v2/stories/view")
    Object setViewed(
            @Field("id") long storyId,
            @Field("device_token") String token,
            Continuation<? super Unit> continuation);

    /**
     * This overload has no header parameter, so any auth header must come from elsewhere in the
     * HTTP client. Its path and result type match the overload below.
     */
    @GET("clients")
    Object getClient(
            Continuation<? super Client> continuation);

    /**
     * The token goes as the auth_token header named by HEADER_AUTH_TOKEN. If the token is null,
     * Retrofit omits the header, and the request then matches the overload above.
     */
    @GET("clients")
    Object getClient(
            @Header(HEADER_AUTH_TOKEN) String token,
            Continuation<? super Client> continuation);

    @FormUrlEncoded
    @PUT("clients/email/validate")
    Object validateEmail(
            @Field("email") String email,
            Continuation<? super EmailValidateResponse> continuation);

    /**
     * This uses the same session and code form fields as confirmCodeChange, but under the email
     * path.
     */
    @FormUrlEncoded
    @PUT("clients/email/validate/confirm")
    Object validateEmailConfirm(
            @Field("session") String session,
            @Field("code") String code,
            Continuation<? super Unit> continuation);

    /**
     * There are no parameters, so Retrofit sends a zero-length body, because OkHttp requires a
     * body for POST and PUT. The blockCard PUT below does the same.
     */
    @POST("cards/virtual")
    Object getNewCard(
            Continuation<? super Unit> continuation);

    @PUT("cards/block")
    Object blockCard(
            Continuation<? super Unit> continuation);

    /**
     * The map is serialised whole as the request body by the Retrofit instance's converter, and
     * the server's updated Client is decoded from the reply.
     */
    @PUT("clients")
    Object updateClient(
            @Body Map<String, Object> client,
            Continuation<? super Client> continuation);

    /**
     * The parameter named yandexToken goes in the appmetrica_device_id form field. The second
     * value goes in device_token.
     */
    @FormUrlEncoded
    @PUT("clients/appmetrica")
    Object yandexToken(
            @Field("appmetrica_device_id") String yandexToken,
            @Field("device_token") String deviceToken,
            Continuation<? super Unit> continuation);

    @PUT("cart")
    Object changeQuantityInCart(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * The boxed Long allows a null, which drops city_id from the query entirely.
     */
    @GET("reminders")
    Object getItemsReminder(
            @Query("city_id") Long cityId,
            Continuation<? super SingleListResponse<ItemReminder>> continuation);

    @GET("reminders/schedule")
    Object getReminderSchedule(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<ScheduleReminder>> continuation);

    /**
     * Retrofit's plain DELETE annotation forbids a body, so the generic HTTP form with hasBody set
     * to true is used to carry the serialised map.
     */
    @HTTP(method = "DELETE", path = "reminders", hasBody = true)
    Object removeReminder(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * Both ids are primitive longs and are always sent. skipReminder below adds a delay_time field
     * to the same pair.
     */
    @FormUrlEncoded
    @POST("reminders/take")
    Object acceptReminder(
            @Field("reminder_id") long reminderId,
            @Field("schedule_time") long scheduleTime,
            Continuation<? super Unit> continuation);

    @FormUrlEncoded
    @POST("reminders/delay")
    Object skipReminder(
            @Field("reminder_id") long reminderId,
            @Field("schedule_time") long scheduleTime,
            @Field("delay_time") long delayTime,
            Continuation<? super Unit> continuation);

    /**
     * This uses the same reminders path as removeReminder, but as a PUT with a JSON-style body
     * instead of a DELETE.
     */
    @PUT("reminders")
    Object saveReminder(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * This takes no parameters, so the popular and fast suggestion calls below send fixed requests
     * that differ only by path.
     */
    @GET("/v3/items/suggestions/popular")
    Object getPopularSuggests(
            Continuation<? super BaseListResponse<Suggestion>> continuation);

    @GET("/v3/items/suggestions/fast")
    Object getFastSuggests(
            Continuation<? super BaseListResponse<Suggestion>> continuation);

    /**
     * Both parameters are boxed types. A null query or a null cityId removes that key from the URL
     * rather than sending an empty value.
     */
    @GET("/v3/categories/search/fast")
    Object getCategorySuggestions(
            @Query("query") String query,
            @Query("city_id") Long cityId,
            Continuation<? super SingleListResponse<CategorySuggestion>> continuation);

    @GET("/v3/items/suggestions/online")
    Object getSuggestions(
            @Query("name") String name,
            @Query("city_id") Long cityId,
            Continuation<? super SingleListResponse<Suggestion>> continuation);

    /**
     * This is version paging. For example, getParameters(null, null, null, DIRECTION_UP, COUNT, c)
     * sends ?direction=up&count=250, because the three null bounds are omitted. The same pattern
     * repeats in the favorites, groups, orders, appeal types, stores, addresses and faq calls.
     */
    @GET("parameters")
    Object getParameters(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<Parameter>> continuation);

    /**
     * The item id is required as a primitive long, while the city is optional.
     */
    @GET("/v4/items/offers")
    Object getItemOffers(
            @Query("item_id") long itemId,
            @Query("city_id") Long cityId,
            Continuation<? super SingleListResponse<ItemOffer>> continuation);

    @GET("/v2/items/detail")
    Object getItemDetail(
            @QueryMap Map<String, Object> query,
            Continuation<? super Item> continuation);

    /**
     * This GET shares the items/notice path with the itemNotice PUT further down.
     */
    @GET("items/notice")
    Object getPelneTia(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<Item>> continuation);

    @GET("/v2/items/detail/check")
    Object getItemDetailCheck(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<ItemDetailCheck>> continuation);

    @GET("/v5/items/analogues")
    Object getAnalogues(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    /**
     * The reply lists FavoriteItem records, the same type that getFavoriteIds pages through with
     * GET on this /v3/ path.
     */
    @PUT("/v3/items/favorites")
    Object putFavoriteItems(
            @Body Map<String, Object> body,
            Continuation<? super SingleListResponse<FavoriteItem>> continuation);

    @GET("/v3/items/favorites")
    Object getFavoriteIds(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<FavoriteItem>> continuation);

    /**
     * Unlike getFavoriteIds, this /v4/ path returns full Item objects in a BaseListResponse.
     */
    @GET("/v4/items/favorites")
    Object getFavItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("orders/items")
    Object getOrderedItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    /**
     * This sits under the same /v9/ root as orderCheck below.
     */
    @GET("/v9/orders/check/pay-types")
    Object getPaymentTypes(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<PaymentType>> continuation);

    /**
     * A null reason or a null isCertificate is left out of the form. The order id is a primitive
     * and is always sent. The updated Order is decoded from the reply.
     */
    @FormUrlEncoded
    @PUT("/v7/orders/cancel")
    Object cancelOrder(
            @Field("id") long id,
            @Field("cancellation_reason") String cancellationReason,
            @Field("is_certificate") Boolean isCertificate,
            Continuation<? super Order> continuation);

    /**
     * This uses the same /v7/ orders root and Order result as cancelOrder, but sends only the id.
     */
    @FormUrlEncoded
    @PUT("/v7/orders/remove")
    Object deleteOrder(
            @Field("id") long id,
            Continuation<? super Order> continuation);

    @GET("/v2/cart/check")
    Object cartCheck(
            @QueryMap Map<String, Object> query,
            Continuation<? super Cart> continuation);

    /**
     * The reply decodes into the app's OrderCheckResponseList wrapper, not into one of the generic
     * list responses.
     */
    @GET("/v9/orders/check")
    Object orderCheck(
            @QueryMap Map<String, Object> query,
            Continuation<? super OrderCheckResponseList> continuation);

    @GET("orders/pickupdates")
    Object getPickupDates(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<PickupDate>> continuation);

    @POST("items/feedback/description")
    Object addDescription(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("advertising/banner")
    Object getAdvertBanner(
            @QueryMap Map<String, Object> query,
            Continuation<? super AdvertBannerWithItems> continuation);

    /**
     * This is the version-paging set plus an optional city_id, which is dropped when null.
     */
    @GET("/v2/groups")
    Object getItemsGroups(
            @Query("city_id") Long cityId,
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<Group>> continuation);

    /**
     * This returns an AuthResponse, like sendPhone. The follow-up confirm and resend calls then
     * post a session value as a form field.
     */
    @PUT("clients/phone")
    Object changePhone(
            @Body Map<String, Object> body,
            Continuation<? super AuthResponse> continuation);

    @FormUrlEncoded
    @PUT("clients/phone/confirm")
    Object confirmCodeChange(
            @Field("session") String session,
            @Field("code") String code,
            Continuation<? super Unit> continuation);

    /**
     * The primitive boolean is always sent, as the form value "true" or "false". resendCode and
     * resendExternalCode use the same fields and result type under other paths.
     */
    @FormUrlEncoded
    @PUT("clients/phone/resend")
    Object resendCodeChange(
            @Field("session") String session,
            @Field("hash") boolean confirmHash,
            Continuation<? super AuthResponse> continuation);

    @FormUrlEncoded
    @PUT("auth/register/yandex")
    Object authByYandex(
            @Field("yandex_token") String yandexToken,
            @Field("device_token") String deviceToken,
            Continuation<? super AuthResponseYandex> continuation);

    /**
     * This sends the body as is under the external branch. sendPhone sends the same shape to
     * auth/register.
     */
    @PUT("auth/external/phone")
    Object sendExternalPhone(
            @Body Map<String, Object> body,
            Continuation<? super AuthResponse> continuation);

    @PUT("auth/register")
    Object sendPhone(
            @Body Map<String, Object> body,
            Continuation<? super AuthResponse> continuation);

    /**
     * This and confirmExternalCode both decode a ConfirmResponse and differ only in path.
     */
    @PUT("auth/confirm")
    Object confirmCode(
            @Body Map<String, Object> body,
            Continuation<? super ConfirmResponse> continuation);

    @PUT("auth/external/phone/confirm")
    Object confirmExternalCode(
            @Body Map<String, Object> body,
            Continuation<? super ConfirmResponse> continuation);

    @FormUrlEncoded
    @PUT("auth/resend")
    Object resendCode(
            @Field("session") String session,
            @Field("hash") boolean confirmHash,
            Continuation<? super AuthResponse> continuation);

    @FormUrlEncoded
    @PUT("auth/external/phone/resend")
    Object resendExternalCode(
            @Field("session") String session,
            @Field("hash") boolean confirmHash,
            Continuation<? super AuthResponse> continuation);

    /**
     * A null device token leaves the form without fields, but the PUT is still sent. removeAccount
     * below behaves the same way.
     */
    @FormUrlEncoded
    @PUT("auth/logout")
    Object logout(
            @Field("device_token") String deviceToken,
            Continuation<? super Unit> continuation);

    @FormUrlEncoded
    @PUT("clients/remove")
    Object removeAccount(
            @Field("device_token") String deviceToken,
            Continuation<? super Unit> continuation);

    /**
     * All three specials calls take caller-built query maps. The items and list paths sit under
     * /v4/, while the detail path is relative.
     */
    @GET("/v4/specials/items")
    Object getSpecialItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("specials/detail")
    Object getSpecialDetail(
            @QueryMap Map<String, Object> query,
            Continuation<? super Special> continuation);

    @GET("/v4/specials")
    Object getSpecials(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Special>> continuation);

    /**
     * The reply wrapper carries two typed lists, CreatedOrder and OrderItem. The certificate
     * variant below returns a single CreatedOrder instead.
     */
    @POST("/v7/orders")
    Object createOrder(
            @Body Map<String, Object> body,
            Continuation<? super DoubleListResponse<CreatedOrder, OrderItem>> continuation);

    @GET("socials")
    Object getSocials(
            Continuation<? super SingleListResponse<Social>> continuation);

    @POST("/v7/orders/cert")
    Object createOrderWIthCertificate(
            @Body Map<String, Object> body,
            Continuation<? super CreatedOrder> continuation);

    /**
     * This posts under the same /v7/orders/cert prefix as createOrderWIthCertificate and returns
     * an Order.
     */
    @POST("/v7/orders/cert/resend")
    Object certificateResend(
            @Body Map<String, Object> body,
            Continuation<? super Order> continuation);

    /**
     * This uses page-number paging rather than version paging. Both ints are always sent, so the
     * first request must choose an explicit page value.
     */
    @GET("cards/history")
    Object getBonusesHistory(
            @Query("page") int page,
            @Query("count") int count,
            Continuation<? super SingleListResponse<BonusHistory>> continuation);

    @GET("/v7/orders/detail")
    Object getOrderDetail(
            @QueryMap Map<String, Object> query,
            Continuation<? super Order> continuation);

    @GET("orders/rate")
    Object getOrderRate(
            @QueryMap Map<String, Object> query,
            Continuation<? super OrderRate> continuation);

    /**
     * Rating posts to the same path that getOrderRate reads, and the updated Order comes back.
     */
    @POST("orders/rate")
    Object rateOrder(
            @Body Map<String, Object> body,
            Continuation<? super Order> continuation);

    /**
     * This is the version-paging set plus is_certificate, which is omitted when null.
     */
    @GET("/v7/orders")
    Object getOrders(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            @Query("is_certificate") Boolean isCertificate,
            Continuation<? super SingleListResponse<Order>> continuation);

    @POST("notifications/view")
    Object notificationsView(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @POST("notifications/delivered")
    Object sendDelivered(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("notifications")
    Object getNotifications(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<Notification>> continuation);

    /**
     * The fixed Cache-Control: no-cache header makes any HTTP cache in the client revalidate with
     * the server, so the count reflects the current state.
     */
    @GET("notifications/count")
    @Headers("Cache-Control: no-cache")
    Object getNotificationsCount(
            Continuation<? super UnreadCount> continuation);

    @GET("orders/banners")
    Object getOrderBanners(
            @QueryMap Map<String, Object> query,
            Continuation<? super OrderBanners> continuation);

    @GET("orders/counter")
    Object ordersCounter(
            @QueryMap Map<String, Object> query,
            Continuation<? super OrdersCounter> continuation);

    @POST("orders/counter/view")
    Object ordersView(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * This is a multipart request. Each file part is added with its own headers, and the map is
     * serialised by the converter into one extra part named data.
     */
    @Multipart
    @POST("appeal")
    Object appeal(
            @Part List<MultipartBody.Part> files,
            @Part("data") Map<String, Object> fields,
            Continuation<? super Unit> continuation);

    @GET("appeal/types")
    Object appealTypes(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<AppealType>> continuation);

    /**
     * This is the version-paging set plus an optional city_id.
     */
    @GET("/v3/stores")
    Object getStores(
            @Query("city_id") Long cityId,
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<Store>> continuation);

    @GET("stores/favorites")
    Object getFavoriteStores(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<FavoriteStore>> continuation);

    /**
     * This is a PUT on the same stores/favorites path, and it returns FavoriteStore records like
     * the GET above.
     */
    @PUT("stores/favorites")
    Object putFavoriteStore(
            @Body Map<String, Object> body,
            Continuation<? super SingleListResponse<FavoriteStore>> continuation);

    @GET("/v2/regions")
    Object getRegions(
            Continuation<? super SingleListResponse<Region>> continuation);

    @GET("delivery/address?is_deleted=false")
    Object getDeliveryAddresses(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<DeliveryAddress>> continuation);

    @GET("delivery/cost")
    Object getDeliveryCost(
            @QueryMap Map<String, Object> query,
            Continuation<? super OrderDeliveryCost> continuation);

    /**
     * The element type IxvaRen is used as it stands. The query keys come from the caller's map.
     */
    @GET("delivery/address/suggests")
    Object getSuggests(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<IxvaRen>> continuation);

    @PUT("delivery/address")
    Object saveDeliveryAddress(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("articles/items")
    Object getArticleItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("articles")
    Object getArticles(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<Article>> continuation);

    @GET("articles/detail")
    Object getArticleDetail(
            @QueryMap Map<String, Object> query,
            Continuation<? super Article> continuation);

    /**
     * Both coordinates are primitives and are always sent. The result comes back as a list wrapper
     * of City, like checkCity.
     */
    @GET("cities/locate")
    Object getLocationCity(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            Continuation<? super SingleListResponse<City>> continuation);

    /**
     * The parameter modelId is sent under the query key ident.
     */
    @GET("promocodes")
    Object getPromo(
            @Query("ident") String modelId,
            Continuation<? super Promo> continuation);

    @POST("feedback/rate_app")
    Object rateApp(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("offers/specials-tabs")
    Object getOffersSpecialsTabs(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<OfferSpecialsTab>> continuation);

    /**
     * Unlike most item lists here, this decodes SearchResponseItem entries rather than Item.
     */
    @GET("offers/specials-tabs/items")
    Object getOffersSpecialsItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<SearchResponseItem>> continuation);

    @GET("clients/promocode")
    Object getReferralCode(
            Continuation<? super ReferralCode> continuation);

    /**
     * The fixed is_mobile=true is always sent, with the version-paging parameters appended after
     * it.
     */
    @GET("questions?is_mobile=true")
    Object getFaq(
            @Query("min_version") Long minVersion,
            @Query("max_version") Long maxVersion,
            @Query("is_deleted") Boolean isDeleted,
            @Query("direction") String direction,
            @Query("count") int count,
            Continuation<? super SingleListResponse<Faq>> continuation);

    @POST("questions")
    Object createQuestion(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("offers/seasonal")
    Object getSeasonals(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Seasonal>> continuation);

    /**
     * The seasonal list, items and detail calls all pass caller-built query maps under
     * offers/seasonal.
     */
    @GET("offers/seasonal/items")
    Object getSeasonalItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("offers/seasonal/detail")
    Object getSeasonal(
            @QueryMap Map<String, Object> query,
            Continuation<? super Seasonal> continuation);

    @POST("cards/real")
    Object bindCard(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @POST("items/feedback")
    Object leaveReview(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * Response here is imported from the app's valueobject package, not Retrofit's Response type,
     * so the HTTP status is not exposed. Page and count are always sent, and city_id is dropped
     * when null.
     */
    @GET("items/feedback")
    Object getItemReviews(
            @Query("city_id") Long cityId,
            @Query("item_id") long itemId,
            @Query("page") int page,
            @Query("count") int count,
            Continuation<? super Response<Review>> continuation);

    @PUT("items/notice")
    Object itemNotice(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    /**
     * This path starts with a slash yet names /v1/, so with the base URL above it resolves to the
     * same place the relative path "selection/items" would.
     */
    @GET("/v1/selection/items")
    Object getSelectionItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("/v3/news")
    Object getNews(
            @QueryMap Map<String, Object> query,
            Continuation<? super SingleListResponse<News>> continuation);

    @GET("news/detail")
    Object getNewsDetail(
            @QueryMap Map<String, Object> query,
            Continuation<? super News> continuation);

    @GET("news/items")
    Object getNewsItems(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    /**
     * There are two search versions. /v5/ returns a plain item list, while /v6/ below decodes a
     * SearchResponse.
     */
    @GET("/v5/items/search")
    Object getItemsSearch(
            @QueryMap Map<String, Object> query,
            Continuation<? super BaseListResponse<Item>> continuation);

    @GET("/v6/items/search")
    Object getItemsSearchWithOffers(
            @QueryMap Map<String, Object> query,
            Continuation<? super SearchResponse> continuation);

    @PUT("auth/telemetry")
    Object telemetry(
            @Body Map<String, Object> body,
            Continuation<? super Unit> continuation);

    @GET("app/update")
    Object checkAppUpdate(
            Continuation<? super AppUpdate> continuation);

    /**
     * The reply is the block wrapper typed with Item.
     */
    @GET("items/blocks")
    Object getItemsBlock(
            @QueryMap Map<String, Object> query,
            Continuation<? super ItemsBlocksResponse<Item>> continuation);

    /**
     * This holds the interface constants again as public static finals, so callers can read them
     * through the holder. Each value must match its interface counterpart, or the two access paths
     * will disagree.
     */
    final class Companion {
        public static final String BASE_URL = "https://api.pharmacy-app.example/v1/";
        public static final int COUNT = 250;
        public static final String DIRECTION_UP = "up";
        public static final String HEADER_AUTH_TOKEN = "auth_token";
        public static final String HEADER_BUILD = "build_number";
        public static final String HEADER_PLATFORM = "platform";
        public static final String HEADER_TOKEN = "token";

        /**
         * Because the constructor is private, the only instance is the Companion field declared in
         * the interface.
         */
        private Companion() {}
    }

}
