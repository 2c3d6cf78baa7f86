/*
 * Holds an in-memory message list in response.data and announces every change through shared
 * flows: responses carries the whole MessagesResponse, addedMessages carries new batches,
 * removedMessages carries removed items, and state carries the typing operator. onMessageReceived
 * schedules expiry, refreshes the stored conversation, builds a notification preview, then adds
 * the message and replaces any matching one. lock guards the list, and emissions mostly happen
 * after it is released. Companion helpers delete rows from the expiring-message table in blocking
 * write transactions, and scheduleRemoval later drops an expired message from memory.
 */
package app.messages

import android.os.Build
import android.text.Html

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.database.ConversationMessageActionEntity
import app.inject.provider.ConversationEntity as MessageKey
import app.lifecycle.AppContainer
import app.lifecycle.database
import app.ui2.PushNotifier

import com.cyroren.pz.R

import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.data.network.wss_responses.AdminTypingMessage
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.sql.Timestamp
import java.util.Locale
import java.util.stream.Collectors

class MessageStore {
	companion object {
		/**
		 * Shared instance; clear() sets it back to null under the class monitor, so the next
		 * caller has to create a fresh store.
		 */
		@Volatile
		var instance: MessageStore? = null
		
		/**
		 * Runs a raw DELETE by id synchronously on the caller's thread, inside a write transaction
		 * (read-only false, transaction true).
		 */
		fun deleteFromDb(id: String) {
			performBlocking(
				AppContainer.instance.database().expirationMessageDao.db as CarrotSdkDB_Impl,
				false,
				true
			) { _connection: SQLiteConnection ->
				val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM messages WHERE id = ?")
				// The finally block closes the statement on every path, including when binding or
				// stepping throws.
				try {
					var _argIndex: Int = 1
					// SQLite bind indexes start at 1, so this fills the single placeholder.
					_stmt.bindText(_argIndex, id)
					_stmt.step()
					null
				} finally {
					_stmt.close()
				}
			}
		}

		/** Deletes the saved copy (the expiring-message row) of the message with this id. */
		fun removeSavedMessage(id: String?) {
			// Deletes through the DAO's delete adapter with a key built from the id; a null id is
			// passed on as is.
			val dao = AppContainer.instance.database().expirationMessageDao
			performBlocking(dao.db as CarrotSdkDB_Impl, false, true) { _connection: SQLiteConnection ->
				dao.deleteAdapter.handle(_connection, MessageKey(id))
			}
		}

		/**
		 * Acts only on a list of exactly one message that has an expirationTime; any other input
		 * returns without effect.
		 */
		fun scheduleRemoval(store: MessageStore, messages: List<MessageData>) {
			if (messages.size != 1) return
			
			val message = messages[0]
			val updatedAt = message.expirationTime ?: return
			val id: String = message.id
			
			val dao = AppContainer.instance.database().expirationMessageDao
			val key = MessageKey(id)
			// The saved row is deleted at once, while the in-memory copy stays until the delay
			// runs out.
			performBlocking(dao.db as CarrotSdkDB_Impl, false, true) { _connection: SQLiteConnection ->
				dao.deleteAdapter.handle(_connection, key)
			}
			
			// The expiration time is in seconds and is scaled to milliseconds before subtracting
			// now. With expiration 120 s ahead, removeInMs is 120000; with 10 s ahead or already
			// past, it falls below 30000.
			val removeInMs = (updatedAt * 1000) - Timestamp(System.currentTimeMillis()).time
			// Enforces a minimum wait of 30 seconds, so the 10-seconds-ahead case waits 30000 ms.
			val delayMs = if (removeInMs < 30_000) 30_000L else removeInMs
			
			// Launched on the store's scope, so clear() cancels removals that are still pending.
			store.scope.launch {
				delay(delayMs)
				store.removeMessage(message)
			}
		}
	}
	
	/**
	 * The private setter means only setResponse and clear swap the whole response object.
	 */
	var response : MessagesResponse = MessagesResponse()
		private set
	var lastMessage : MessageData? = null
	var pageToken : String = ""
	var syncJob : Job? = null
	/**
	 * SupervisorJob keeps one failing child from cancelling its siblings. Once clear() cancels
	 * this scope, later launches on it do not run.
	 */
	val scope : CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
	/**
	 * Replay 1 gives each new collector the latest response. DROP_OLDEST means tryEmit never has
	 * to suspend or fail once the 16 extra slots fill.
	 */
	private val responseChannel = MutableSharedFlow<MessagesResponse>(1, 16, BufferOverflow.DROP_OLDEST)
	val responses : SharedFlow<MessagesResponse> = responseChannel.asSharedFlow()
	
	/**
	 * No replay and the default suspend policy: with no subscribers an emission is lost, and when
	 * subscribers lag past 16 items tryEmit returns false.
	 */
	val addedChannel = MutableSharedFlow<List<MessageData>>(extraBufferCapacity = 16)
	val addedMessages : SharedFlow<List<MessageData>> = addedChannel.asSharedFlow()
	
	private val removedChannel = MutableSharedFlow<MessageData>(extraBufferCapacity = 16)
	val removedMessages : SharedFlow<MessageData> = removedChannel.asSharedFlow()
	
	/** The operator now typing (name, avatar), null while nobody is. */
	val stateChannel = MutableStateFlow<Pair<String?, String?>?>(null)
	val state : StateFlow<Pair<String?, String?>?> = stateChannel.asStateFlow()
	
	/**
	 * Guards reads and structural changes of response.data.
	 */
	private val lock = Any()

	/** Ожидающее сообщение, пришедшее через WSS. */
	var pendingMessage : AdminTypingMessage? = null
	
	fun onMessageReceived(message: MessageData) {
		// Scheduling runs on the store's scope, so its blocking database delete stays off the
		// caller's thread.
		scope.launch {
			scheduleRemoval(this@MessageStore, listOf(message))
		}
		
		// Double-checked creation of the ConversationStore singleton, locked on its class.
		val convStore = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
			ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
		}
		val parsedConversation = convStore.getConversation(message.conversation)
		if (parsedConversation != null && parsedConversation.id != null) {
			val json = parsedConversation.sourceJsonData
			if (json != null) {
				// Each field is removed and then re-added, which overwrites it; the counts are
				// stored as strings.
				json.remove("parts_count")
				json.addProperty("parts_count", parsedConversation.partsCount.toString())
				json.remove("unread_parts_count")
				json.addProperty("unread_parts_count", parsedConversation.unreadPartsCount.toString())
				json.remove("last_update")
				json.addProperty("last_update", parsedConversation.lastUpdate)
				parsedConversation.sourceJsonData = json
			}
			
			parsedConversation.id?.let {
				val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
					ConversationStore.instance ?: ConversationStore().also { created -> ConversationStore.instance = created }
				}
				store.saveConversation(
					it,
					parsedConversation
				)
			}
		}
		
		var body : String? = message.body
		// Article messages show the name field of bodyJson when there is one; otherwise the plain
		// body is kept.
		if (message.type == "article") {
			if (message.bodyJson != null
				   && message.bodyJson!!.isJsonObject
				   && message.bodyJson!!
						  .asJsonObject
						  .has("name")
			) body = message.bodyJson!!
				.asJsonObject
				.get("name").asString
		} else {
			if (message.type == "vote") {
				// Throws if the container is not initialized, because the localized prompt needs
				// its context.
				val provider = (if (AppContainer.isInit()) AppContainer.instance else null)
					?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
				body = provider.context!!.getString(R.string.plese_vote_operator)
			}
		}
		
		//убираем html теги для превью сообщения
		var previewMessageBody = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// API 24 and above use the flags overload; older versions fall back to the
			// single-argument form.
			Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString()
		} else {
			Html.fromHtml(body).toString()
		}
		
		//формируем сообщение для диалога
		if (message.attachments != null) {
			// Only the first attachment matters. For example, an empty body with mime "image/png"
			// gives "🖼 " plus the image label, and a non-empty body keeps its text after the "📎 "
			// or "🖼 " prefix.
			if (message.attachments!!.isNotEmpty()) {
				val att = message.attachments!!.first()
				var message_type : String = message.body
				if (message_type.isEmpty()) {
					message_type = if (att.mimeType.lowercase(Locale.getDefault()).startsWith("image")) {
						val provider = (if (AppContainer.isInit()) AppContainer.instance else null)
							?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
						provider.context!!.getString(R.string.image_str)
					} else {
						val provider = (if (AppContainer.isInit()) AppContainer.instance else null)
							?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
						provider.context!!.getString(R.string.file_str)
					}
				}
				val preview_type = if (att.mimeType.lowercase(Locale.getDefault()).startsWith("image")) {
					"🖼 "
				} else "📎 "
				previewMessageBody = preview_type + message_type
			}
		}
		
		//отправляем push с содержимым сообщения
		if (!(message.type == "chat_bot_user" && message.actions != null && message.actions!!.isNotEmpty())) {
			
			// Bot messages of type chat_bot_user that carry actions get no notification.
			val conv_type = parsedConversation?.type
			val pushNotifier = PushNotifier.getInstance()
			val messageId = message.id.toString()
			val title = if (message.messageFrom == null) "" else message.messageFrom!!.name
			val conversationId = message.conversation.toString()
			val source = message.sentVia
			
			// This is a separate, untracked scope, so clear() does not cancel a notification
			// already launched.
			CoroutineScope(Dispatchers.Default)
				.launch {
					pushNotifier.showNotification(
						messageId,
						conversationId,
						title,
						previewMessageBody,
						source,
						conv_type
					)
				}
		}
		
		//удаляем pendingMessage
		if (response.data != null && pendingMessage != null) {
			removePendingMessage()
		}
		
		//добавляем новое сообщение
		addMessage(message!!)
		replaceMessage(message!!)
	}

	fun processActions(message: MessageData) {
		// Returns without work when there are no actions. created is parsed as a number and falls
		// back to 0 when it is missing or not numeric.
		if (message.actions == null || message.actions!!.isEmpty() || message.id == null || message.conversation == null) return
		val actions = message.actions!!
		val messageId = message.id!!
		val conversation = message.conversation!!
		val createdTs = if (message.created != null) {
			message.created!!.toLongOrNull() ?: 0L
		} else 0L
		// Each action becomes one entity row, and all rows are inserted together on the store's
		// scope.
		scope.launch {
			val database = AppContainer.instance.database()
			val conversationMessageAction = database.conversationMessageActionDao()
			val conversationMessageActionEntityList = ArrayList<ConversationMessageActionEntity?>()
			for (action in actions) {
				var item = ConversationMessageActionEntity()
				item.action = action.action
				item.actionId = action.id
				item.actionName = action.name
				item.messageId = messageId
				item.title = action.title
				item.data = action.data
				item.isDeleted = action.isDeleted
				item.conversation = conversation
				item.appliedAt = createdTs
				item.text = action.text
				conversationMessageActionEntityList.add(item)
			}
			conversationMessageAction.insertAll(conversationMessageActionEntityList)
		}
	}
	
	/** The newest created time (epoch seconds) among the held messages; 0 when none has one. */
	fun lastMessageTime(): Long = synchronized(lock) {
		// For example, created values "120" and "x" give 120, since an unparsable value counts as
		// 0.
		response.data?.maxOfOrNull { it.created?.toLongOrNull() ?: 0L } ?: 0L
	}

	/**
	 * messages must not be null. Duplicates are filtered only against ids already held, not within
	 * the incoming batch.
	 */
	fun addMessages(
		messages: ArrayList<MessageData>?,
		fromServer: Boolean
	) {
		synchronized(lock) { if (response.data == null) response.data = ArrayList() }
		for (mes in messages!!) processActions(mes)
		synchronized(lock) {
			val dataToAdd = ArrayList<MessageData>()
			// With held ids [1,2] and incoming [2,3], dataToAdd is [3]. From the server,
			// addedMessages gets a copy of the whole list [1,2,3]; otherwise it gets only [3].
			dataToAdd.addAll(messages.stream().filter { m: MessageData -> !response.data!!.stream().map { d: MessageData -> d.id }.collect(
				Collectors.toList())
				.contains(m.id) }.collect(
				Collectors.toList()))
			response.data!!.addAll(dataToAdd)
			if (fromServer) {
				val res = ArrayList<MessageData>()
				res.addAll(response.data!!)
                addedChannel.tryEmit(res)
			} else {
                addedChannel.tryEmit(dataToAdd)
			}
            responseChannel.tryEmit(this.response)
		}
	}
	
	fun addMessage(message: MessageData) {
		processActions(message)
		synchronized(lock) {
			if (response.data == null) response.data = ArrayList()
			if (message.id != null)
				// A message with a non-null id that is already present returns here, before
				// anything is emitted; a null id is always appended.
				if (response.data!!.stream().anyMatch { d: MessageData -> d.id == message.id }) return  //убираем дубли
			response.data!!.add(message)
		}
		var dataToAdd = ArrayList<MessageData>()
		dataToAdd.add(message)
        addedChannel.tryEmit(dataToAdd)
        responseChannel.tryEmit(response)
	}
	
	fun replaceMessage(message: MessageData) {
		processActions(message)
		if (response.data != null) {

			val replaced = synchronized(lock) {
				// Picks the first held entry whose id equals the incoming id, or which has a
				// usable randomId (not null and not "0") matching the incoming randomId or id, or
				// whose id equals the incoming randomId. For example, held randomId "r5" matches
				// incoming id "42" with randomId "r5".
				val index = response.data!!
					.indexOfFirst { it ->
						it.id == message!!.id
								|| (it.randomId != null
								&& it.randomId != "0"
								&& it.randomId == message!!.randomId)
								|| (it.randomId != null
								&& it.randomId != "0"
								&& it.id == message!!.randomId)
								|| (it.randomId != null
								&& it.randomId != "0"
								&& it.randomId == message!!.id)
					}

				if (index >= 0) {
					response.data!![index] = message
					true
				} else false
			}
			// Only responses is emitted, and only when an entry was actually replaced.
			if (replaced) {
				responseChannel.tryEmit(response)
			}
		}
		
	}
	
	fun removePendingMessage() {
		// Does nothing while the list is null. Otherwise it removes the pending item by equality,
		// clears the typing state and announces the removal.
		if (response.data != null) {
			synchronized(lock) { response.data?.remove(pendingMessage) }
			if (pendingMessage != null) {
				stateChannel.value = null
				removedChannel.tryEmit(pendingMessage!!)
                pendingMessage = null
			}
			responseChannel.tryEmit(response)
		}
	}
	
	/**
	 * Removal uses equality; a null list is replaced with an empty one. Both flows emit even if
	 * nothing was removed.
	 */
	fun removeMessage(message: MessageData) {
		synchronized(lock) {
			if (response.data != null) {
				response.data!!.remove(message)
			} else {
				response.data = ArrayList()
			}
		}
        responseChannel.tryEmit(response)
        removedChannel.tryEmit(message)
	}
	
	fun removeMessageById(id: String?) {
		// Removes only the first message with this id. responses emits either way, and
		// removedMessages emits only on a match.
		val removed = synchronized(lock) {
			val m = response.data?.find { it.id == id }
			if (m != null) response.data?.remove(m)
			m
		}
		if (removed != null) removedChannel.tryEmit(removed)
		responseChannel.tryEmit(response)
	}
	
	fun findMessage(messageId: String): MessageData? {
		synchronized(lock) {
			return response.data?.find { it.id == messageId }
		}
	}
	
	fun getLatestCreated(): Long {
		synchronized(lock) {
			var time = response.data?.maxOfOrNull { it.created?.toLongOrNull() ?: 0L } ?: 0L
			return time
		}
	}

	/** Наибольший sort_key сообщений из ответа сервиса (или id, если sort_key нет). */
	fun getLatestSortKey(): Long {
		synchronized(lock) {
			// For example, sortKey null with id "57" yields 57, and a non-numeric id yields 0.
			return response.data?.maxOfOrNull { it.sortKey ?: it.id?.toLongOrNull() ?: 0L } ?: 0L
		}
	}

	fun clear() {
		syncJob = null
        // Cancelling stops pending scheduled removals and action inserts. syncJob is only dropped
        // here, not cancelled.
        scope.cancel()
		pendingMessage = null
		stateChannel.value = null
		response = MessagesResponse()
		lastMessage = null
		pageToken = ""
		synchronized(MessageStore::class.java) {
			instance = null
		}
	}
	
	fun setResponse(response: MessagesResponse) {
		synchronized(lock) {
			val currentData = this.response.data ?: ArrayList()
			val incomingData = response.data ?: ArrayList()
			// With 20 messages held and 5 incoming, the 5 are merged via addMessages. The lock is
			// reentrant, so that nested synchronized call works on the same thread. With 25
			// incoming or an empty held list, the response is replaced instead.
			if (currentData.isNotEmpty()
					&& incomingData.isNotEmpty()
					&& incomingData.size < currentData.size) {
				// Пришло меньше сообщений, чем есть в памяти — дополняем текущий список
				addMessages(ArrayList(incomingData), false)
				// Returns early because addMessages has already emitted.
				return
			}
			this.response = response
			lastMessage = null
			// An empty incoming list resets paging to the start.
			if (incomingData.isEmpty()) pageToken = ""
		}
        responseChannel.tryEmit(this.response)
	}
}
