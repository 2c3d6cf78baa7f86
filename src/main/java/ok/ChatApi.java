/*
 * Declares the HTTP endpoints a Retrofit client calls for a chat session. They cover connecting
 * with device details, app authentication and token refresh, conversations and their parts, text
 * and file replies, typing and presence, and user events, props and consent. They also cover push
 * subscription, routing bots and message metadata. Each method takes a Continuation last and
 * returns Object, the Java form of a Kotlin suspend function, so a coroutine caller receives the
 * response type named in that Continuation. Paths have no leading slash, so they resolve against
 * the base URL the Retrofit instance is built with.
 */
package ok;

import com.google.gson.JsonObject;

import io.jaldafen.android.lib.models.User;
import io.jaldafen.android.lib.models.UserConversations;
import io.jaldafen.android.lib.network.responses.auth.AuthResponse;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse;
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse;
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse;
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse;
import io.jaldafen.android.lib.network.responses.messages.ReplyFileResponse;
import io.jaldafen.android.lib.network.responses.refresh.RefreshResponse;
import io.jaldafen.android.lib.network.responses.reply.ReplyResponse;
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse;
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse;
import io.jaldafen.android.lib.network.responses.user.UserResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import push.PushSubscribeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApi {

	/**
	 * The flags are boxed Booleans, so passing null drops that field from the form instead of
	 * sending false. A non-null value goes as its text; for example, true becomes
	 * include_js_scripts=true.
	 */
	@FormUrlEncoded
	@POST("connect")
	Object connectClient(@Field("api_key")
													String apiKey, @Field("include_auto_events")
													Boolean includeEvents,
											@Field("include_js_scripts")
													Boolean includeJsScripts,
											@Field("include_push_domain")
													Boolean includePushDomain, @Field("browser")
													String browser,
											@Field("os")
													String os, @Field("device")
													String device,
											@Field("device_type")
													String deviceType, @Field("token_type")
													String tokenType,
											Continuation<? super ConnectResponse> continuation);

	/**
	 * from_user is a primitive boolean and is always sent, as "true" or "false". conversation_id
	 * fills the path and must not be null.
	 */
	@FormUrlEncoded
	@POST("conversations/{conversation_id}/reply")
	Object replyToConversation(@Path("conversation_id") String conversation_id, @Field("body") String body, @Field("from_user") boolean from_user, @Field("random_id") String random_id, Continuation<? super ReplyResponse> continuation);

	@Multipart
	@POST("conversations/{conversationId}/replyfile")
	Object replyWithFile(@Path("conversationId") String conversationId, @Part("boundary") okhttp3.RequestBody boundary, @Part okhttp3.MultipartBody.Part file, @Part("random_id") okhttp3.RequestBody randomId, @Part("auto_assign") okhttp3.RequestBody autoAssign, @Part("filename") okhttp3.RequestBody fileName, Continuation<? super ReplyFileResponse> continuation);

	@POST("auth/jwt/refresh")
	Object refreshAuthToken(@Query("update_refresh_token")
													Boolean updateRefreshToken,
											Continuation<? super RefreshResponse> continuation);

	/**
	 * $self_user is not in braces, so Retrofit does not substitute it and the segment is sent as
	 * written. updateDataProcessingConsent uses the same path with a different field.
	 */
	@FormUrlEncoded
	@POST("users/$self_user/user_consent")
	Object updateUserConsent(@Field("contacts")
													 String contacts, @Field("part")
													 String part,
											 @Query("request_user")
													 String requestUser,
											 Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("conversations/{conversationId}/settyping")
	Object setTyping(@Path("conversationId") String conversationId, @Field("body") String body, @Field("from_user") boolean from_user, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("users/$self_user/setpresence")
	Object setSelfPresence(@Field("presence") String presence, @Field("current_sdk_page") String currentPage, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("users/{user_id}/setpresence")
	Object setUserPresence(@Path("user_id") String userId, @Field("presence") String presence, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("utils/logs")
	Object sendLog(@Field("message_type")
									 String messageType, @Field("message")
									 String message,
							 @Field("data")
									 String data,
							 Continuation<? super NetworkResponse> continuation);

	/**
	 * The uid argument is sent under the form name hash. The path keeps its trailing slash.
	 */
	@FormUrlEncoded
	@POST("users/app_auth/")
	Object authenticateUser(@Field("user_id")
													String userId, @Field("hash")
													String uid,
											@Field("token_type")
													String tokenType,
											Continuation<? super AuthResponse> continuation);

	/**
	 * Shares the user_consent endpoint with updateUserConsent but sends only data_processing plus
	 * the request_user query. data_processing is always present because it is a primitive boolean.
	 */
	@FormUrlEncoded
	@POST("users/$self_user/user_consent")
	Object updateDataProcessingConsent(@Field("data_processing")
																			 boolean consent, @Query("request_user")
																			 String requestUser,
																	 Continuation<? super NetworkResponse> continuation);

	/**
	 * A list field is repeated once per element, so ["open", "close"] becomes
	 * trigger_types=open&trigger_types=close. An empty list adds no field, leaving the form body
	 * empty.
	 */
	@FormUrlEncoded
	@POST("users/$self_user/triggers")
	Object setSelfTriggers(@Field("trigger_types") List<String> events, Continuation<? super NetworkResponse> continuation);

	@GET("conversations/{conversation_id}/parts")
	Object getConversationParts(@Path("conversation_id") String conversationId, Continuation<? super MessagesResponse> continuation);

	@GET("users/{user_id}")
	Object getUserResponse(@Path("user_id") String userId, @Query("by_user_id") Boolean byUserId, Continuation<? super UserResponse> continuation);

	@GET("triggers/trigger_types")
	Object getTriggerTypes(Continuation<? super TriggersResponse> continuation);

	@FormUrlEncoded
	@POST("users/{user_id}/startconversation")
	Object startConversation(@Path("user_id") String userId, @Field("body") String body, Continuation<? super StartConversationResponse> continuation);

	/**
	 * Adds paging to getConversationParts on the same path. With all three paging arguments null,
	 * the queries are omitted and the request matches the unpaged one.
	 */
	@GET("conversations/{conversation_id}/parts")
	Object getConversationPartsPage(@Path("conversation_id") String conversationId, @Query("paginate_position") String paginatePosition,
									@Query("paginate_including") Boolean paginateIncluding, @Query("paginate_direction") String paginateDirection,
									Continuation<? super MessagesResponse> continuation);

	@FormUrlEncoded
	@POST("connect")
	Object connectClientWithReferrer(@Field("api_key") String apiKey, @Field("include_auto_events") Boolean includeEvents,
									 @Field("include_js_scripts") Boolean includeJsScripts, @Field("include_push_domain") Boolean includePushDomain,
									 @Field("browser") String browser, @Field("os") String os, @Field("device") String device,
									 @Field("device_type") String deviceType, @Field("token_type") String tokenType,
									 @Field("referrer") String referrer, Continuation<? super ConnectResponse> continuation);

	/**
	 * Every argument but userId is a form field, so any null one is simply not sent.
	 */
	@FormUrlEncoded
	@POST("users/{userId}/pushes_subscribe")
	Object subscribePushes(@Path("userId") String userId, @Field("token") String token, @Field("type") String type,
						   @Field("device_guid") String deviceGuid, @Field("device") String device, @Field("device_type") String deviceType,
						   @Field("os") String os, @Field("browser") String browser, @Field("user_agent") String userAgent,
						   Continuation<? super PushSubscribeResponse> continuation);

	/**
	 * Sends the same request as getUserResponse, but the body is read straight into a User rather
	 * than a UserResponse.
	 */
	@GET("users/{user_id}")
	Object getUser(@Path("user_id") String userId, @Query("by_user_id") Boolean byUserId, Continuation<? super User> continuation);

	/**
	 * device_guid goes in the query string, while type goes in the form body.
	 */
	@FormUrlEncoded
	@POST("users/{userId}/pushes_unsubscribe")
	Object unsubscribePushes(@Path("userId") String userId, @Query("device_guid") String deviceGuid, @Field("type") String type,
							 Continuation<? super PushSubscribeResponse> continuation);

	/**
	 * sendEvent posts to this same path without the params field.
	 */
	@FormUrlEncoded
	@POST("users/{user_id}/events")
	Object sendEventWithParams(@Path("user_id") String userId, @Field("event") String event, @Field("params") String params,
							   Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("users/{user_id}/events")
	Object sendEvent(@Path("user_id") String userId, @Field("event") String event, Continuation<? super NetworkResponse> continuation);

	@GET("users/{user_id}/conversations")
	Object getUserConversations(@Path("user_id") String userId, Continuation<? super UserConversations> continuation);

	@GET("chatbots/routing/choose")
	Object chooseRoutingBot(@Query("conversation") String conversation, Continuation<? super ChooseRoutingBotResponse> continuation);

	@FormUrlEncoded
	@POST("users/{user_id}/props")
	Object setUserProps(@Path("user_id") String userId, @Field("operations") String operations, Continuation<? super NetworkResponse> continuation);

	@GET("users/{user_id}/conversations")
	Object getUserConversationsPage(@Path("user_id") String userId, @Query("paginate_position") String paginatePosition,
									@Query("paginate_including") Boolean paginateIncluding, @Query("paginate_direction") String paginateDirection,
									Continuation<? super UserConversations> continuation);

	/**
	 * Uses the same endpoint as startRoutingBot and adds the conversation field.
	 */
	@FormUrlEncoded
	@POST("chatbots/routing/start")
	Object startRoutingBotInConversation(@Field("chat_bot") String chatBot, @Field("initial_answer_action") String initialAnswerAction,
										 @Field("initial_answer_body") String initialAnswerBody, @Field("random_id") String randomId,
										 @Field("conversation") String conversation, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("messages/trackinteraction")
	Object trackInteraction(@Field("conversation_id") String conversationId, @Field("type") String type, Continuation<? super NetworkResponse> continuation);

	/**
	 * Uses the same path as startConversation, but as multipart: the file part carries the content
	 * and no body field is sent.
	 */
	@Multipart
	@POST("users/{user_id}/startconversation")
	Object startConversationWithFile(@Path("user_id") String userId, @Part("boundary") RequestBody boundary, @Part("filename") RequestBody fileName,
									 @Part MultipartBody.Part file, Continuation<? super StartConversationResponse> continuation);

	/**
	 * A JsonObject field is written as its string form, which for Gson's JsonObject is its JSON
	 * text, unless a converter registered with Retrofit supplies another. setPartMetaData takes
	 * text that is already serialized.
	 */
	@FormUrlEncoded
	@POST("conversationparts/{messageId}/meta_data")
	Object setMessageMetaData(@Path("messageId") String messageId, @Field("meta_data") JsonObject metaData, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("conversationparts/{part_id}/meta_data")
	Object setPartMetaData(@Path("part_id") String partId, @Field("meta_data") String metaData, Continuation<? super NetworkResponse> continuation);

	@FormUrlEncoded
	@POST("chatbots/routing/start")
	Object startRoutingBot(@Field("chat_bot") String chatBot, @Field("initial_answer_action") String initialAnswerAction,
						   @Field("initial_answer_body") String initialAnswerBody, @Field("random_id") String randomId,
						   Continuation<? super NetworkResponse> continuation);

	/**
	 * A bodiless POST like refreshAuthToken; the conversation id in the path is its only input.
	 */
	@POST("conversations/{conversationId}/markread")
	Object markRead(@Path("conversationId") String conversationId, Continuation<? super NetworkResponse> continuation);

	@GET("conversations/{conversationId}")
	Object getConversation(@Path("conversationId") String conversationId, Continuation<? super ConversationResponse> continuation);
}
