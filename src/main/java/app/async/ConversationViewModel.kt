/*
 * Holds the state for the conversation container: header colour and background pattern, the
 * open-conversation request, unread count and operator name and avatar. Each state is a private
 * MutableStateFlow exposed read-only. Collectors started in init on viewModelScope feed these
 * flows from SettingsStore and the shared ConversationStore. openConversation sets operator info
 * and posts a request, and onCleared clears the store's current id.
 */
package app.async

import android.app.Application

import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.cyroren.pz.R

import app.messages.ConversationStore
import conversations.SettingsStore

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

import app.lifecycle.ThemeMode

import theme.ThemeColors

import ui.ThemeUtils

import app.prefs.PrefsUtils

// Lazily creates the shared conversation store.
private fun conversationStore(): ConversationStore =
    ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
    }

class ConversationViewModel(application: Application) : AndroidViewModel(application) {
    private val headerState = MutableStateFlow(createHeader())
    val header: StateFlow<SdkContainerUiState> = headerState.asStateFlow()
    /**
     * It starts as NoOpenedConversation and, being internal, can also be written from elsewhere in
     * the module.
     */
    internal val conversationRequestState = MutableStateFlow<Any>(NoOpenedConversation)
    val conversationRequest: StateFlow<Any> = conversationRequestState.asStateFlow()
    private val unreadCountState = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = unreadCountState.asStateFlow()
    private val adminInfoState = MutableStateFlow<OperatorInfo?>(null)
    val adminInfo: StateFlow<OperatorInfo?> = adminInfoState.asStateFlow()
    /**
     * Buffered, so sends do not suspend until the buffer fills, and receiveAsFlow hands each event
     * to a single collector.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    val cachedState: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Follows the id of the latest OpenedConversation request and is not cleared when another
     * request type arrives.
     */
    var currentConversationId: String? = null

    init {
        // Settings changes after the first emission rebuild the header.
        SettingsStore.getInstance().settingsFlow.asSharedFlow().drop(1)
            .onEach { headerState.value = createHeader() }
            .launchIn(viewModelScope)

        conversationRequestState
            .onEach { request ->
                if (request is OpenedConversation) {
                    currentConversationId = request.conversationId
                }
            }
            .launchIn(viewModelScope)

        conversationStore().unreadCountFlow
            .onEach { count -> unreadCountState.value = count }
            .launchIn(viewModelScope)

        val store = conversationStore()
        // combine waits for both sides, so onStart gives the id side a value at once. Each
        // cachedState change repeats the store lookup with the latest id.
        combine(
            store.currentConversationIdFlow
                .onStart { emit("") }
                .map { id -> store.getConversation(id) },
            cachedState,
        ) { conversation, _ ->
            adminInfoState.value = OperatorInfo(conversation?.lastAdmin?.name, conversation?.lastAdmin?.avatar)
        }.launchIn(viewModelScope)
    }

    fun createHeader(): SdkContainerUiState {
        val application = getApplication<Application>()
        val themeToStringMap = "https://cdn.carrotquest.app/img/themes/"

        val settings = SettingsStore.getInstance().settings
        // Order: settings originalAppColor, else settings appColor, then the two cached
        // preferences, skipping empty values. An empty originalAppColor is non-null, so appColor
        // is bypassed and the cached values are used.
        val appColor = (settings?.originalAppColor ?: settings?.appColor)?.takeIf { it.isNotEmpty() }
            ?: PrefsUtils.getString(application, "cq_cached_original_app_color")?.takeIf { it.isNotEmpty() }
            ?: PrefsUtils.getString(application, "cq_cached_app_color")?.takeIf { it.isNotEmpty() }

        // For example "#1A2B3C" becomes "1A2B3C". ThemeColors derives a main colour from it, which
        // gets "#" again and is parsed. With no colour, the colorButton resource is used.
        val overrideAppColor = appColor?.removePrefix("#")?.takeIf { it.isNotEmpty() }
        val color = if (overrideAppColor != null) {
            val themeTileColors = ThemeColors.generate(application, overrideAppColor)
            val overrideCustomTileColor = "#" + themeTileColors.mainColor
            Color(android.graphics.Color.parseColor(overrideCustomTileColor))
        } else {
            Color(ContextCompat.getColor(application, R.color.colorButton))
        }
        val isDarkMode = ThemeUtils.getThemeMode(application) == ThemeMode.DARK
        val defaultBgPattern = "/patterns/"
        val defaultImageFormat = ".png"

        val bgPattern = settings?.messengerPattern?.takeIf { it.isNotEmpty() }
            ?: PrefsUtils.getString(application, "cq_cached_messenger_pattern")?.takeIf { it.isNotEmpty() }

        // With pattern "stars" in dark mode the URL ends "dark/patterns/stars.png", and other
        // modes use "default". No pattern gives a null URL.
        val patternBitmapUrl = if (bgPattern != null) themeToStringMap + (if (isDarkMode) "dark" else "default") + defaultBgPattern + bgPattern + defaultImageFormat else null
        return SdkContainerUiState(color, patternBitmapUrl)
    }

    fun openConversation(conversationId: String, unread: Boolean) {
        // An empty id skips the lookup, leaving operator name and avatar null.
        val convData = if (conversationId.length > 0) conversationStore().getConversation(conversationId) else null
        adminInfoState.value = OperatorInfo(convData?.lastAdmin?.name, convData?.lastAdmin?.avatar)
        // Operator info is set before the request is posted. The init collector then records the
        // request's id.
        conversationRequestState.value = OpenedConversation(conversationId, unread)
    }

    override fun onCleared() {
        super.onCleared()
        // The store is shared beyond this view model, so its current id is reset to empty here.
        conversationStore().setCurrentConversationId("")
    }
}
